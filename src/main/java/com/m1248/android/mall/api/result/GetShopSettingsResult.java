/*
 * Holds one ShopObjAddr under the shop field, with a plain getter and setter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.shop.ShopObjAddr;

public class GetShopSettingsResult {

    private ShopObjAddr shop;

    public ShopObjAddr getShop() {
        return shop;
    }

    public void setShop(ShopObjAddr shop) {
        this.shop = shop;
    }
}
