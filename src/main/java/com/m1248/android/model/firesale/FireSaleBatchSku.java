/*
 * Holds one SKU of a batch, storing a supply price, a long skuId and a minimum quantity exactly as
 * given.
 */
package com.m1248.android.model.firesale;

public class FireSaleBatchSku {
    private int supplyPrice;
    private long skuId;
    private int limitQuantityMin;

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

    /**
     * limitQuantityMin is only stored; nothing here rejects zero or negative values or applies the
     * limit to an order.
     */
    public int getLimitQuantityMin() {
        return limitQuantityMin;
    }

    public void setLimitQuantityMin(int limitQuantityMin) {
        this.limitQuantityMin = limitQuantityMin;
    }
}
