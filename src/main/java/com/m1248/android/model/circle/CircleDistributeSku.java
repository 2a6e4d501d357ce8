/*
 * Pairs a supply price with a long skuId through plain accessors; both start at zero and neither
 * is validated.
 */
package com.m1248.android.model.circle;

public class CircleDistributeSku {
    private int supplyPrice;
    private long skuId;

    public int getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(int supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }
}
