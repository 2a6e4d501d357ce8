/*
 * Carries one SKU's submitted terms as a BaseSubmit subtype: supply price, a quantity multiple,
 * per-member and grouped purchase limits, and the next start and end times. Each accessor passes
 * its value through unchanged, with no checks.
 */
package com.m1248.android.mall.model.wholesale;

public class SubmitTuanPiSku extends BaseSubmit{
    private int skuId;
    /**
     * The price is kept as a String, so its format and any parsing are left to the code that
     * builds or reads this object.
     */
    private String supplyPrice;
    /**
     * The limit fields read 0 when unset, and no setter rejects negative values.
     */
    private int limitBuyQuantityMultiple;
    private int limitMemberBuyQuantity;
    private int limitGroupedBuyQuantity;
    /**
     * The times are strings that are never parsed here, so nothing makes sure nextStartTime comes
     * before nextEndTime.
     */
    private String nextEndTime;
    private String nextStartTime;

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public int getLimitGroupedBuyQuantity() {
        return limitGroupedBuyQuantity;
    }

    public void setLimitGroupedBuyQuantity(int limitGroupedBuyQuantity) {
        this.limitGroupedBuyQuantity = limitGroupedBuyQuantity;
    }

    public int getLimitMemberBuyQuantity() {
        return limitMemberBuyQuantity;
    }

    public void setLimitMemberBuyQuantity(int limitMemberBuyQuantity) {
        this.limitMemberBuyQuantity = limitMemberBuyQuantity;
    }

    public int getLimitBuyQuantityMultiple() {
        return limitBuyQuantityMultiple;
    }

    public void setLimitBuyQuantityMultiple(int limitBuyQuantityMultiple) {
        this.limitBuyQuantityMultiple = limitBuyQuantityMultiple;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
