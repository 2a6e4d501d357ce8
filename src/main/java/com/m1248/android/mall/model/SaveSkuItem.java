/*
 * Write-only SKU save payload: callers set id, price, settlement price and stock, and with no
 * getters the private fields are reachable outside the class only through reflection, as a JSON
 * serializer does.
 */
package com.m1248.android.mall.model;

public class SaveSkuItem {
    private long id;
    private long price;
    private long settlementPrice;
    private int stock;

    public void setId(long id) {
        this.id = id;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setSettlementPrice(long settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
