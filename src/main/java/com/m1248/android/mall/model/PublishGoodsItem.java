/*
 * Mutable form model for publishing goods: the screen fills it through setters, and callers read
 * it back through getters. SKUs are stored as a list of LightSKU but exposed two ways: getSKUS
 * hands back the list, while getSkus turns it into a JSON string with Gson. Prices, fees and stock
 * get no checks in this class.
 */
package com.m1248.android.mall.model;

import com.google.gson.Gson;
import com.m1248.android.model.LightSKU;

import java.util.List;

/**
 * Goods data collected by the publish screen. skus travel to the server as a JSON string;
 * error holds the message of the first invalid input, or null.
 */
public class PublishGoodsItem {
    private long id;
    private String title;
    private String subTitle;
    private String desc;
    private String catCode;
    /**
     * price, settlementPrice, marketPrice and startPrice are longs with no range check in this
     * class.
     */
    private long price;
    private long settlementPrice;
    private long marketPrice;
    private int stock;
    private List<String> images;
    private long startPrice;
    private int logisticsId;
    private String groupId;
    private int overseas;
    private int startType;
    private String specDefine;
    private List<LightSKU> skus;
    /**
     * Set on its own; nothing here keeps it in step with the size of skus.
     */
    private boolean hasMultiSku;
    /**
     * firstFee, firstSettlementFee and firstStock are separate values set by the caller, not
     * derived from the first entry of skus.
     */
    private long firstFee;
    private long firstSettlementFee;
    private int firstStock;
    private String error;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(long settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public long getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(long marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the list reference as given, not a copy.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public long getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(long startPrice) {
        this.startPrice = startPrice;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getOverseas() {
        return overseas;
    }

    public void setOverseas(int overseas) {
        this.overseas = overseas;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public String getSpecDefine() {
        return specDefine;
    }

    public void setSpecDefine(String specDefine) {
        this.specDefine = specDefine;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change what getSkus
     * serializes.
     */
    public void setSkus(List<LightSKU> skus) {
        this.skus = skus;
    }

    public boolean isHasMultiSku() {
        return hasMultiSku;
    }

    public void setHasMultiSku(boolean hasMultiSku) {
        this.hasMultiSku = hasMultiSku;
    }

    public long getFirstFee() {
        return firstFee;
    }

    public void setFirstFee(long firstFee) {
        this.firstFee = firstFee;
    }

    public long getFirstSettlementFee() {
        return firstSettlementFee;
    }

    public void setFirstSettlementFee(long firstSettlementFee) {
        this.firstSettlementFee = firstSettlementFee;
    }

    public int getFirstStock() {
        return firstStock;
    }

    public void setFirstStock(int firstStock) {
        this.firstStock = firstStock;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Returns the stored list itself, not a copy; null if setSkus was never called.
     */
    public List<LightSKU> getSKUS() {
        return skus;
    }

    /**
     * Creates a Gson and serializes on every call, so the text reflects the list's current
     * contents. A null list becomes the text null, and an empty one becomes [].
     */
    public String getSkus() {
        return new Gson().toJson(skus);
    }
}
