/*
 * Mutable holder for one int market price with a plain getter and setter.
 */
package com.m1248.android.model;

public class SKUEXT {

    private int marketPrice;

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }
}
