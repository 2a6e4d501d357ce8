/*
 * Holds one shop's group of goods items in the settlement data, with its chosen logistics entry,
 * delivery type and delivery fees keyed by string. It is a plain bean: every accessor reads or
 * replaces a single field, and nothing here links deliveryFree to the fee map.
 */
package com.m1248.android.model.settlementcenter;

import java.util.List;
import java.util.Map;

public class SCInnerOrder {
    /**
     * Delivery type is kept as a String here, whereas COrder stores it as an int; no conversion
     * happens in this class.
     */
    private String deliverType;
    private Map<String,Integer> deliveryFee;
    private List<SCGoodsItem> itemList;
    private SCLogisticsItem logistics;
    private int shopId;
    private int logisticsId;
    private boolean deliveryFree;

    public boolean isDeliveryFree() {
        return deliveryFree;
    }

    public void setDeliveryFree(boolean deliveryFree) {
        this.deliveryFree = deliveryFree;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public SCLogisticsItem getLogistics() {
        return logistics;
    }

    public void setLogistics(SCLogisticsItem logistics) {
        this.logistics = logistics;
    }

    public Map<String, Integer> getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Map<String, Integer> deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns the stored list itself, or null when it was never set, so edits made by callers show
     * up in this object.
     */
    public List<SCGoodsItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<SCGoodsItem> itemList) {
        this.itemList = itemList;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }
}
