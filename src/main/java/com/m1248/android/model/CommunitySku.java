/*
 * Holds one SKU of a community product: ids linking it to the product, shop and community, int
 * prices and fee rates, a specs string and a stock count. Every field has a getter, and every
 * field except skuStock has a setter. It is Parcelable so that CommunityProduct can nest a list of
 * these in its own parcel. writeToParcel and the Parcel constructor cover all sixteen fields in
 * the same order.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @package com.m1248.android.model
 */
public class CommunitySku implements Parcelable {
    private String createTime;
    private String updateTime;
    private int communityProductId;
    private boolean deleted;
    private int productId;
    /**
     * feeRate and communityFeeRate are stored as given; this class does no rate or price
     * arithmetic with them or with the price fields.
     */
    private int feeRate;
    private int id;
    private int price;
    private int skuPrice;
    private int shopId;
    private int supplyPrice;
    private int communityFeeRate;
    private int skuId;
    /**
     * specs is kept as an opaque string, and this class never parses it, unlike
     * Comment.getSpecInfo.
     */
    private String specs;
    private int communityId;
    /**
     * skuStock has a getter but no setter, so it is set only by the Parcel constructor or by a
     * deserializer writing the field directly.
     */
    private int skuStock;

    public CommunitySku() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. CommunityProduct reads these
     * from inside its own parcel, so a mismatch here also corrupts every field CommunityProduct
     * reads after its list.
     */
    protected CommunitySku(Parcel in) {
        createTime = in.readString();
        updateTime = in.readString();
        communityProductId = in.readInt();
        deleted = in.readByte() != 0;
        productId = in.readInt();
        feeRate = in.readInt();
        id = in.readInt();
        price = in.readInt();
        skuPrice = in.readInt();
        shopId = in.readInt();
        supplyPrice = in.readInt();
        communityFeeRate = in.readInt();
        skuId = in.readInt();
        specs = in.readString();
        communityId = in.readInt();
        skuStock = in.readInt();
    }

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

    public int getCommunityProductId() {
        return communityProductId;
    }

    public void setCommunityProductId(int communityProductId) {
        this.communityProductId = communityProductId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(int skuPrice) {
        this.skuPrice = skuPrice;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(int supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public int getCommunityFeeRate() {
        return communityFeeRate;
    }

    public void setCommunityFeeRate(int communityFeeRate) {
        this.communityFeeRate = communityFeeRate;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }



    /**
     * Used by CommunityProduct's createTypedArrayList call, and by Android when a CommunitySku is
     * unparcelled on its own.
     */
    public static final Creator<CommunitySku> CREATOR = new Creator<CommunitySku>() {
        @Override
        public CommunitySku createFromParcel(Parcel in) {
            return new CommunitySku(in);
        }

        @Override
        public CommunitySku[] newArray(int size) {
            return new CommunitySku[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeInt(communityProductId);
        // deleted is stored as byte 1 or 0 and restored with != 0.
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeInt(productId);
        dest.writeInt(feeRate);
        dest.writeInt(id);
        dest.writeInt(price);
        dest.writeInt(skuPrice);
        dest.writeInt(shopId);
        dest.writeInt(supplyPrice);
        dest.writeInt(communityFeeRate);
        dest.writeInt(skuId);
        dest.writeString(specs);
        dest.writeInt(communityId);
        dest.writeInt(skuStock);
    }

    public int getSkuStock() {
        return skuStock;
    }
}
