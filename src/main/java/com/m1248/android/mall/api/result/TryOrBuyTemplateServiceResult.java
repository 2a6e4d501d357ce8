/*
 * Holds two order-number Strings and an int price, each read back exactly as its setter stored it.
 */
package com.m1248.android.mall.api.result;

public class TryOrBuyTemplateServiceResult {

    private String payOrderNumber;
    private String customOrderNumber;
    /**
     * An int, so only whole values fit; it reads 0 when never set.
     */
    private int price;

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    public String getCustomOrderNumber() {
        return customOrderNumber;
    }

    public void setCustomOrderNumber(String customOrderNumber) {
        this.customOrderNumber = customOrderNumber;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
