/*
 * Result wrapping one ProductServiceInfo, which exposes an int price and an int tryTime read-only;
 * both stay zero, and the wrapper null, unless filled.
 */
package com.m1248.android.mall.api.result;

public class GetServiceTemplateInfoResult {
    private ProductServiceInfo productServiceInfo;

    public ProductServiceInfo getProductServiceInfo() {
        return productServiceInfo;
    }

    public static class ProductServiceInfo {
        private int price;
        private int tryTime;

        public int getPrice() {
            return price;
        }

        public int getTryTime() {
            return tryTime;
        }
    }
}
