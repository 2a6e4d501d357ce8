/*
 * Collects one SKU's code, spec pairs, price, settlement price and stock to send when goods are
 * published; only price and settlement price can be read back.
 */
package com.m1248.android.model;

/**
 * The SKU fields sent when publishing goods. specs is "specId:valueId##specId:valueId".
 */
public class LightSKU {
    private String code;
    private String specs;
    private int price;
    private int settlementPrice;
    private int stock;

    public void setCode(String code) {
        this.code = code;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(int settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
