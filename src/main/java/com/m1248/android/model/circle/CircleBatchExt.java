package com.m1248.android.model.circle;

/**
 * One ladder price of a circle batch: the price from minQuantity pieces on.
 */
public class CircleBatchExt {
    private int minQuantity;
    private int price;

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
