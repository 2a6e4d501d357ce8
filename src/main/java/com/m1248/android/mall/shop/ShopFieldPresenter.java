/*
 * Contract for saving one edited shop field, selected by a numeric field type.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.shop.Shop;

public interface ShopFieldPresenter extends BasePresenter<ShopFieldView> {
    void updateShopField(Shop shop, int fieldType, String value);
}
