/*
 * Combines a nested SecKillInfo with its own copies of price, quantity, title, thumbnail and
 * reward values, plus a current-time string and an int id. It travels between components as a
 * Parcelable, writing the nested object with writeParcelable inside its own field order. CREATOR
 * rebuilds it through the Parcel constructor, so the write order and read order must match
 * exactly.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SecKillInfoV2 implements Parcelable {
    private String currentTime;
    private int seckillLimitAllQuantity;
    private int skuPrice;
    private int seckillPrice;
    private String productTitle;
    private String productMainThumbnail;
    private int agentRewardMin;
    private int agentRewardMax;
    /**
     * Set only by setInfo or unparcelling. It can be null, and getInfo then returns null.
     */
    private SecKillInfo info;
    /**
     * Declared int here, whereas SecKillInfo's id is a long, so copying one into the other needs a
     * narrowing cast.
     */
    private int id;

    public SecKillInfoV2() {
    }

    /**
     * Reads values in the order writeToParcel writes them. The nested SecKillInfo sits between
     * agentRewardMax and id, so its whole block has to be consumed before id is read.
     */
    protected SecKillInfoV2(Parcel in) {
        currentTime = in.readString();
        seckillLimitAllQuantity = in.readInt();
        skuPrice = in.readInt();
        seckillPrice = in.readInt();
        productTitle = in.readString();
        productMainThumbnail = in.readString();
        agentRewardMin = in.readInt();
        agentRewardMax = in.readInt();
        // SecKillInfo's class loader lets the parcel resolve the nested type. A null written by
        // writeParcelable comes back as null.
        info = in.readParcelable(SecKillInfo.class.getClassLoader());
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentTime);
        dest.writeInt(seckillLimitAllQuantity);
        dest.writeInt(skuPrice);
        dest.writeInt(seckillPrice);
        dest.writeString(productTitle);
        dest.writeString(productMainThumbnail);
        dest.writeInt(agentRewardMin);
        dest.writeInt(agentRewardMax);
        // Passes the caller's flags through to the nested SecKillInfo, which records its class and
        // then runs its own writeToParcel.
        dest.writeParcelable(info, flags);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this by the name CREATOR. newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<SecKillInfoV2> CREATOR = new Creator<SecKillInfoV2>() {
        @Override
        public SecKillInfoV2 createFromParcel(Parcel in) {
            return new SecKillInfoV2(in);
        }

        @Override
        public SecKillInfoV2[] newArray(int size) {
            return new SecKillInfoV2[size];
        }
    };

    public int getSeckillLimitAllQuantity() {
        return seckillLimitAllQuantity;
    }

    public void setSeckillLimitAllQuantity(int seckillLimitAllQuantity) {
        this.seckillLimitAllQuantity = seckillLimitAllQuantity;
    }

    public int getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(int skuPrice) {
        this.skuPrice = skuPrice;
    }

    public int getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(int seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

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

    public SecKillInfo getInfo() {
        return info;
    }

    public void setInfo(SecKillInfo info) {
        this.info = info;
    }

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

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
