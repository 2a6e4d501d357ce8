/*
 * View contract that receives the loaded shop-template list result.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.result.GetShopTemplateListResult;
import com.m1248.android.mall.base.list.BaseView;

public interface ShopTemplateListView extends BaseView {
    void showTemplateList(GetShopTemplateListResult data);
}
