/*
 * Mutable holder pairing a specs string with two long prices, a SKU price and a proxy price, each
 * stored and returned unchanged.
 */
package com.m1248.android.model;

public class SKUSpecs {

    private String skuSpecs;
    /**
     * Long here, while SkuSpec keeps its same-named prices as int.
     */
    private long skuPrice;
    private long proxyPrice;

    public String getSkuSpecs() {
        return skuSpecs;
    }

    public void setSkuSpecs(String skuSpecs) {
        this.skuSpecs = skuSpecs;
    }

    public long getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(long skuPrice) {
        this.skuPrice = skuPrice;
    }

    public long getProxyPrice() {
        return proxyPrice;
    }

    public void setProxyPrice(long proxyPrice) {
        this.proxyPrice = proxyPrice;
    }
}
