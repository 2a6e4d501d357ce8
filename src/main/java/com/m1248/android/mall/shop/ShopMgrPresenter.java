/*
 * Contract for loading the shop management data shown on one screen.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ShopMgrPresenter extends BasePresenter<ShopMgrView> {
    void loadShop();
}
