/*
 * Contract for the shop management screen: loading shop data, the current template and account
 * info, and reading the wechat authorization status.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.shop.Shop;

public interface ShopManagePresenter extends BasePresenter<ShopManageView> {
    void loadShopMgr();

    Shop getShop();

    void loadCurrentTemplate();

    void loadAccountInfo();

    int getWechatAuthStatus();
}
