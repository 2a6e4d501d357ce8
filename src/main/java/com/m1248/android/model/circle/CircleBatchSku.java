/*
 * Carries one SKU entry of a batch: a supply price, a long skuId, a minimum quantity and a list of
 * CircleBatchExt entries, each behind a plain getter and setter with no checks.
 */
package com.m1248.android.model.circle;

import java.util.List;

public class CircleBatchSku {
    private int supplyPrice;
    private long skuId;
    private int minQuantity;
    private List<CircleBatchExt> ext;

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

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    /**
     * Returns the stored list itself, which is null until set, so any change made through it
     * alters this object.
     */
    public List<CircleBatchExt> getExt() {
        return ext;
    }

    public void setExt(List<CircleBatchExt> ext) {
        this.ext = ext;
    }
}
