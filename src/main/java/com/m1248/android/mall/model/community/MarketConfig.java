/*
 * Holds three int settings for a market: a minimum sold amount, a shipping fee and a shipping-free
 * amount. It has no logic and no Parcel support, and each value is 0 until set.
 */
package com.m1248.android.mall.model.community;

public class MarketConfig {
    private int miniSoldAmount;
    private int shippingFee;
    private int shippingFreeAmount;

    public int getMiniSoldAmount() {
        return miniSoldAmount;
    }

    public void setMiniSoldAmount(int miniSoldAmount) {
        this.miniSoldAmount = miniSoldAmount;
    }

    public int getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(int shippingFee) {
        this.shippingFee = shippingFee;
    }

    public int getShippingFreeAmount() {
        return shippingFreeAmount;
    }

    public void setShippingFreeAmount(int shippingFreeAmount) {
        this.shippingFreeAmount = shippingFreeAmount;
    }
}
