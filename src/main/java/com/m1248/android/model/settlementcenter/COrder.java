/*
 * Collects one shop's part of a checkout: the logistics and delivery choice, the delivery fee, the
 * goods total, the coupon discount, a remark and a sku map. It derives the amounts to pay from the
 * three money fields.
 */
package com.m1248.android.model.settlementcenter;

import java.util.HashMap;
import java.util.Map;

public class COrder {
    private long logisticsId;
    private long shopId;
    private int deliveryType;
    private long deliverFee;
    private String remark;
    private long goodsPrice;
    private long couponPrice;
    /**
     * Starts as an empty HashMap, so getSkuMap is non-null until setSkuMap stores another
     * reference. The getter returns the live map, so puts made by callers change this order.
     */
    private Map<String,String> skuMap = new HashMap<>();

    public long getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(long logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public long getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(long deliverFee) {
        this.deliverFee = deliverFee;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(long couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Goods plus delivery minus coupons, e.g. 10000 + 800 - 1500 = 9300. Nothing clamps the
     * result, so coupons above the sum give a negative value.
     */
    public long getTotalPrice(){
        return goodsPrice+deliverFee-couponPrice;
    }

    public long getGoodsPriceAndDeliverPrice(){
        return goodsPrice+deliverFee;
    }

    /**
     * Accumulates rather than replaces: two calls with 500 raise couponPrice by 1000. The int
     * argument is widened to long before adding, while setCouponPrice overwrites the value
     * instead.
     */
    public void addCouponPrice(int couponPrice){
        this.couponPrice += couponPrice;
    }

    public Map<String, String> getSkuMap() {
        return skuMap;
    }

    public void setSkuMap(Map<String, String> skuMap) {
        this.skuMap = skuMap;
    }
}
