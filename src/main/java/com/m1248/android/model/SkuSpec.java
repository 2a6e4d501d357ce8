/*
 * Holds one SKU's identifiers, spec strings, prices, stock, sold count and the reward and rate
 * figures for several levels, and can be written to and rebuilt from an Android Parcel. The Parcel
 * constructor and writeToParcel move all 24 fields. They must stay in the same order with the same
 * types, because a Parcel carries only values, not names. CREATOR is the entry the Parcelable
 * contract uses to rebuild instances and arrays, while the getters and setters store and return
 * values unchanged.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuSpec implements Parcelable {


    /**
     * Declaration order matches the order both parcel methods use, which makes it easier to keep
     * them aligned when a field is added.
     */
    private int firstLevelReward;
    private int partnerShopReward;
    private int feeCommission;
    private int partnerShopRate;
    private int feeRate;
    private int proxyPrice;
    private int skuPrice;
    private String skuReward;
    private String skuSpecsName;
    private int skuId;
    private String skuSpecs;
    private int threeLevelReward;
    private int secondLevelReward;
    private int threeLevelRate;
    private int firstLevelRate;
    private int secondLevelRate;
    private int price;
    private String specsName;
    private int stock;
    private String specs;
    /**
     * The only long field; it is read with readLong and written with writeLong, and switching one
     * side alone to int would shift every later field.
     */
    private long id;
    private int communityPrice;
    private int settlementPrice;
    private int soldCount;

    /**
     * Leaves every number at 0 and every string null until setters fill them in.
     */
    public SkuSpec() {

    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them; if one read is out of place
     * or of the wrong type, every following field gets another field's value without any error
     * being raised.
     */
    protected SkuSpec(Parcel in) {
        firstLevelReward = in.readInt();
        partnerShopReward = in.readInt();
        feeCommission = in.readInt();
        partnerShopRate = in.readInt();
        feeRate = in.readInt();
        proxyPrice = in.readInt();
        skuPrice = in.readInt();
        // Strings written as null come back as null, so callers of the string getters must handle
        // null.
        skuReward = in.readString();
        skuSpecsName = in.readString();
        skuId = in.readInt();
        skuSpecs = in.readString();
        threeLevelReward = in.readInt();
        secondLevelReward = in.readInt();
        threeLevelRate = in.readInt();
        firstLevelRate = in.readInt();
        secondLevelRate = in.readInt();
        price = in.readInt();
        specsName = in.readString();
        stock = in.readInt();
        specs = in.readString();
        id = in.readLong();
        communityPrice = in.readInt();
        settlementPrice = in.readInt();
        soldCount = in.readInt();
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; the platform uses
     * it to reach the Parcel constructor.
     */
    public static final Creator<SkuSpec> CREATOR = new Creator<SkuSpec>() {
        @Override
        public SkuSpec createFromParcel(Parcel in) {
            return new SkuSpec(in);
        }

        @Override
        public SkuSpec[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new SkuSpec[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors, which matches the fact that
        // only ints, a long and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(firstLevelReward);
        dest.writeInt(partnerShopReward);
        dest.writeInt(feeCommission);
        dest.writeInt(partnerShopRate);
        dest.writeInt(feeRate);
        dest.writeInt(proxyPrice);
        dest.writeInt(skuPrice);
        dest.writeString(skuReward);
        dest.writeString(skuSpecsName);
        dest.writeInt(skuId);
        dest.writeString(skuSpecs);
        dest.writeInt(threeLevelReward);
        dest.writeInt(secondLevelReward);
        dest.writeInt(threeLevelRate);
        dest.writeInt(firstLevelRate);
        dest.writeInt(secondLevelRate);
        dest.writeInt(price);
        dest.writeString(specsName);
        dest.writeInt(stock);
        dest.writeString(specs);
        dest.writeLong(id);
        dest.writeInt(communityPrice);
        dest.writeInt(settlementPrice);
        dest.writeInt(soldCount);
    }

    public int getFirstLevelReward() {
        return firstLevelReward;
    }

    public void setFirstLevelReward(int firstLevelReward) {
        this.firstLevelReward = firstLevelReward;
    }

    public int getPartnerShopReward() {
        return partnerShopReward;
    }

    public void setPartnerShopReward(int partnerShopReward) {
        this.partnerShopReward = partnerShopReward;
    }

    public int getFeeCommission() {
        return feeCommission;
    }

    public void setFeeCommission(int feeCommission) {
        this.feeCommission = feeCommission;
    }

    public int getPartnerShopRate() {
        return partnerShopRate;
    }

    public void setPartnerShopRate(int partnerShopRate) {
        this.partnerShopRate = partnerShopRate;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public int getProxyPrice() {
        return proxyPrice;
    }

    public void setProxyPrice(int proxyPrice) {
        this.proxyPrice = proxyPrice;
    }

    public int getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(int skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getSkuReward() {
        return skuReward;
    }

    public void setSkuReward(String skuReward) {
        this.skuReward = skuReward;
    }

    public String getSkuSpecsName() {
        return skuSpecsName;
    }

    public void setSkuSpecsName(String skuSpecsName) {
        this.skuSpecsName = skuSpecsName;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuSpecs() {
        return skuSpecs;
    }

    public void setSkuSpecs(String skuSpecs) {
        this.skuSpecs = skuSpecs;
    }

    public int getThreeLevelReward() {
        return threeLevelReward;
    }

    public void setThreeLevelReward(int threeLevelReward) {
        this.threeLevelReward = threeLevelReward;
    }

    public int getSecondLevelReward() {
        return secondLevelReward;
    }

    public void setSecondLevelReward(int secondLevelReward) {
        this.secondLevelReward = secondLevelReward;
    }

    public int getThreeLevelRate() {
        return threeLevelRate;
    }

    public void setThreeLevelRate(int threeLevelRate) {
        this.threeLevelRate = threeLevelRate;
    }

    public int getFirstLevelRate() {
        return firstLevelRate;
    }

    public void setFirstLevelRate(int firstLevelRate) {
        this.firstLevelRate = firstLevelRate;
    }

    public int getSecondLevelRate() {
        return secondLevelRate;
    }

    public void setSecondLevelRate(int secondLevelRate) {
        this.secondLevelRate = secondLevelRate;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCommunityPrice() {
        return communityPrice;
    }

    public void setCommunityPrice(int communityPrice) {
        this.communityPrice = communityPrice;
    }

    /**
     * settlementPrice and soldCount have getters but no setters, so in the shown code they get
     * values only when an instance is rebuilt from a Parcel.
     */
    public int getSettlementPrice() {
        return settlementPrice;
    }

    public int getSoldCount() {
        return soldCount;
    }
}
