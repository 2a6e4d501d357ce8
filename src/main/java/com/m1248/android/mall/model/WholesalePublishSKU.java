/*
 * Write-only wholesale SKU settings: the caller sets the id, the price and two purchase quantity
 * limits, and no method here reads them.
 */
package com.m1248.android.mall.model;

public class WholesalePublishSKU {
    private long skuId;
    private long price;
    private int limitBuyQuantity;
    private int limitBuyQuantityMultiple;

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setLimitBuyQuantity(int limitBuyQuantity) {
        this.limitBuyQuantity = limitBuyQuantity;
    }

    /**
     * Stored as given; nothing here checks it against limitBuyQuantity.
     */
    public void setLimitBuyQuantityMultiple(int limitBuyQuantityMultiple) {
        this.limitBuyQuantityMultiple = limitBuyQuantityMultiple;
    }
}
