/*
 * View callback for displaying a single shop's details.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.shop.Shop;

public interface ShopInfoView extends BaseView {
    void showShop(Shop shop);
}
