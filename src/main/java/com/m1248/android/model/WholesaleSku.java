/*
 * Holds one wholesale SKU record as plain fields, each with a getter and a setter, and no other
 * logic. Nothing is validated, derived or kept in step between fields. Counts, prices, rates and
 * identifiers are stored exactly as set. Ints start at zero, booleans at false and Strings at null
 * until a setter, or anything that fills fields directly, assigns them.
 */
package com.m1248.android.model;

public class WholesaleSku {

    /**
     * Times are kept as raw Strings and are never parsed here, so no format is checked and
     * createTime is never compared with updateTime.
     */
    private String createTime;
    private String updateTime;
    private String specsName;
    /**
     * skuStock is a plain int, so nothing here prevents it from being set below zero or below
     * soldAmount.
     */
    private int skuStock;
    /**
     * The field and its accessors share the bean name limitMultipled, so accessor-based and
     * field-based mapping use the same key.
     */
    private boolean limitMultipled;
    private boolean deleted;
    /**
     * ext and specs are stored as unparsed Strings, so any structure inside them has to be decoded
     * by the caller.
     */
    private String ext;
    /**
     * feeRate, discount and communityFeeRate are whole ints with no scale applied, so a fraction
     * can only be carried if the source already encodes it as an integer.
     */
    private int feeRate;
    private int discount;
    private int productId;
    /**
     * id, productId, skuId, shopId, wholesaleId and communityId are independent ints, and no
     * method ties id to skuId.
     */
    private int id;
    /**
     * price, skuPrice and supplyPrice are ints, so any arithmetic on them is integer arithmetic,
     * and summing many large values can overflow past Integer.MAX_VALUE.
     */
    private int skuPrice;
    private int price;
    /**
     * soldAmount and soldCount are two separate fields, so setting one leaves the other unchanged.
     */
    private int soldAmount;
    private int shopId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public int getSkuStock() {
        return skuStock;
    }

    public void setSkuStock(int skuStock) {
        this.skuStock = skuStock;
    }

    public boolean isLimitMultipled() {
        return limitMultipled;
    }

    public void setLimitMultipled(boolean limitMultipled) {
        this.limitMultipled = limitMultipled;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(int skuPrice) {
        this.skuPrice = skuPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSoldAmount() {
        return soldAmount;
    }

    public void setSoldAmount(int soldAmount) {
        this.soldAmount = soldAmount;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getWholesaleId() {
        return wholesaleId;
    }

    public void setWholesaleId(int wholesaleId) {
        this.wholesaleId = wholesaleId;
    }

    public int getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(int supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getCommunityFeeRate() {
        return communityFeeRate;
    }

    public void setCommunityFeeRate(int communityFeeRate) {
        this.communityFeeRate = communityFeeRate;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows for instance
     * fields, so moving them does not change behaviour.
     */
    private int wholesaleId;
    private int supplyPrice;
    private int skuId;
    private int communityFeeRate;
    private int soldCount;
    /**
     * minQuantity is only stored, and no method compares it with skuStock or with any order
     * quantity.
     */
    private int minQuantity;
    private int communityId;
    private String specs;

}
