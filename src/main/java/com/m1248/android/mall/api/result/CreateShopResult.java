/*
 * Carries the Shop held in the shopJoin field, exposed through a plain getter and setter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.shop.Shop;

public class CreateShopResult {

    private Shop shopJoin;


    public Shop getShopJoin() {
        return shopJoin;
    }

    public void setShopJoin(Shop shopJoin) {
        this.shopJoin = shopJoin;
    }
}
