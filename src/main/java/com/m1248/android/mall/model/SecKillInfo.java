/*
 * Holds one record with ids, time strings, a status code, quantities, prices and reward bounds,
 * and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same 28 fields in the same order, and CREATOR joins them for the
 * platform. Three extra boolean flags at the end are part of that parcel too, so a copy made by
 * parcelling keeps them. Other than the status constants, the class holds no logic; every setter
 * stores its argument unchecked.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SecKillInfo implements Parcelable {
    /**
     * Candidate values for status. setStatus does not restrict input to these three, so any int,
     * such as 0 from an unset field, can be stored and read back.
     */
    public static final int STATUS_INIT = 10;
    public static final int STATUS_DOING = 20;
    public static final int STATUS_DONE = 30;
    private long seckillInfoId;
    private String createTime;
    private String nextStartTime;
    private int status;
    private String updateTime;
    private String nextEndTime;
    private String endTime;
    private boolean deleted;
    private int orderCount;
    private boolean isPinkage;
    private int paymentOvertimeTime;
    private long id;
    private String startTime;
    private int soldQuantity;
    private int limitMemberBuyQuantity;
    private long shopId;
    private String name;
    private int sortNumber;
    private String productTitle;
    private String productMainThumbnail;
    private int seckillLimitAllQuantity;
    private int agentRewardMin;
    private int agentRewardMax;
    private int seckillPrice;
    private int skuPrice;

    /**
     * These three flags are written and read last in the parcel. Adding a field after them on only
     * one side would misalign them.
     */
    private boolean localLoading;
    private boolean localRefresh;
    private boolean localError;

    public SecKillInfo() {
    }

    /**
     * Mirrors writeToParcel exactly: longs with readLong, ints with readInt, booleans with
     * readByte. Reading seckillInfoId with readInt instead of readLong would shift every following
     * value.
     */
    protected SecKillInfo(Parcel in) {
        seckillInfoId = in.readLong();
        createTime = in.readString();
        nextStartTime = in.readString();
        status = in.readInt();
        updateTime = in.readString();
        nextEndTime = in.readString();
        endTime = in.readString();
        // Any nonzero byte counts as true. writeToParcel only ever emits 1 or 0, so the value
        // round-trips exactly.
        deleted = in.readByte() != 0;
        orderCount = in.readInt();
        isPinkage = in.readByte() != 0;
        paymentOvertimeTime = in.readInt();
        id = in.readLong();
        startTime = in.readString();
        soldQuantity = in.readInt();
        limitMemberBuyQuantity = in.readInt();
        shopId = in.readLong();
        name = in.readString();
        sortNumber = in.readInt();
        productTitle = in.readString();
        productMainThumbnail = in.readString();
        seckillLimitAllQuantity = in.readInt();
        agentRewardMin = in.readInt();
        agentRewardMax = in.readInt();
        seckillPrice = in.readInt();
        skuPrice = in.readInt();
        localLoading = in.readByte() != 0;
        localRefresh = in.readByte() != 0;
        localError = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both seckillInfoId and id are longs in the parcel, while V2's own id is an int, so the
        // two classes cannot share read code.
        dest.writeLong(seckillInfoId);
        dest.writeString(createTime);
        dest.writeString(nextStartTime);
        dest.writeInt(status);
        dest.writeString(updateTime);
        dest.writeString(nextEndTime);
        dest.writeString(endTime);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeInt(orderCount);
        dest.writeByte((byte) (isPinkage ? 1 : 0));
        dest.writeInt(paymentOvertimeTime);
        dest.writeLong(id);
        dest.writeString(startTime);
        dest.writeInt(soldQuantity);
        dest.writeInt(limitMemberBuyQuantity);
        dest.writeLong(shopId);
        dest.writeString(name);
        dest.writeInt(sortNumber);
        dest.writeString(productTitle);
        dest.writeString(productMainThumbnail);
        dest.writeInt(seckillLimitAllQuantity);
        dest.writeInt(agentRewardMin);
        dest.writeInt(agentRewardMax);
        dest.writeInt(seckillPrice);
        dest.writeInt(skuPrice);
        dest.writeByte((byte) (localLoading ? 1 : 0));
        dest.writeByte((byte) (localRefresh ? 1 : 0));
        dest.writeByte((byte) (localError ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform locates this through the exact field name CREATOR. createFromParcel delegates
     * to the positional constructor, and newArray returns a null-filled array.
     */
    public static final Creator<SecKillInfo> CREATOR = new Creator<SecKillInfo>() {
        @Override
        public SecKillInfo createFromParcel(Parcel in) {
            return new SecKillInfo(in);
        }

        @Override
        public SecKillInfo[] newArray(int size) {
            return new SecKillInfo[size];
        }
    };

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductMainThumbnail() {
        return productMainThumbnail;
    }

    public void setProductMainThumbnail(String productMainThumbnail) {
        this.productMainThumbnail = productMainThumbnail;
    }

    public int getSeckillLimitAllQuantity() {
        return seckillLimitAllQuantity;
    }

    public void setSeckillLimitAllQuantity(int seckillLimitAllQuantity) {
        this.seckillLimitAllQuantity = seckillLimitAllQuantity;
    }

    public int getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(int seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public int getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(int skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    /**
     * Returns the raw code, which can be compared against STATUS_INIT (10), STATUS_DOING (20) or
     * STATUS_DONE (30). Any other number passes through unchanged.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Reads the isPinkage field. The getter name repeats the field's own prefix, which matters to
     * any tool that maps properties by accessor name.
     */
    public boolean isIsPinkage() {
        return isPinkage;
    }

    public void setIsPinkage(boolean isPinkage) {
        this.isPinkage = isPinkage;
    }

    public int getPaymentOvertimeTime() {
        return paymentOvertimeTime;
    }

    public void setPaymentOvertimeTime(int paymentOvertimeTime) {
        this.paymentOvertimeTime = paymentOvertimeTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(int soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public int getLimitMemberBuyQuantity() {
        return limitMemberBuyQuantity;
    }

    public void setLimitMemberBuyQuantity(int limitMemberBuyQuantity) {
        this.limitMemberBuyQuantity = limitMemberBuyQuantity;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public long getSeckillInfoId() {
        return seckillInfoId;
    }

    public void setSeckillInfoId(long seckillInfoId) {
        this.seckillInfoId = seckillInfoId;
    }

    public boolean isLocalLoading() {
        return localLoading;
    }

    public void setLocalLoading(boolean localLoading) {
        this.localLoading = localLoading;
    }

    public boolean isLocalRefresh() {
        return localRefresh;
    }

    public void setLocalRefresh(boolean localRefresh) {
        this.localRefresh = localRefresh;
    }

    public boolean isLocalError() {
        return localError;
    }

    public void setLocalError(boolean localError) {
        this.localError = localError;
    }

    /**
     * agentRewardMin and agentRewardMax are set independently, and nothing in this class compares
     * them.
     */
    public int getAgentRewardMin() {
        return agentRewardMin;
    }

    public void setAgentRewardMin(int agentRewardMin) {
        this.agentRewardMin = agentRewardMin;
    }

    public int getAgentRewardMax() {
        return agentRewardMax;
    }

    public void setAgentRewardMax(int agentRewardMax) {
        this.agentRewardMax = agentRewardMax;
    }
}
