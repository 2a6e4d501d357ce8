/*
 * View contract that displays the shop management result and the shop's current template, each
 * loaded separately by the presenter.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.shop.ShopTemplate;

public interface ShopManageView extends BaseView {
    void showShopMgr(GetShopMgrResult getShopMgrResult);
    void showCurrentTemplate(ShopTemplate currentTemplate);
}
