/*
 * Community group-buy record, read through getters and passed between screens as a Parcelable. Its
 * scalar fields go into the Parcel in a fixed order that the Parcel constructor mirrors exactly.
 * There is no public constructor, so instances come from a Parcel or from reflective
 * deserialization.
 */
package com.m1248.android.mall.model.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A community group buy. Prices are in fen; promotionList is not written to the Parcel.
 */
public class Groupon implements Parcelable {
    private long id;
    private int communityProductId;
    private String title;
    private String description;
    private String image;
    private String thumbnail;
    private String productThumbnail;
    /**
     * price, skuPrice and profitAmount are int fen, so 1999 means 19.99 yuan.
     */
    private int price;
    private int skuPrice;
    private int profitAmount;
    private int limitMemberCount;
    private int soldCount;
    private int status;
    /**
     * Nothing in this class counts it down, so it keeps the value it had when it was read or
     * parceled.
     */
    private long remainedSeconds;
    private String nextStartTime;
    private List<Promotion> promotionList;

    /**
     * Read order matches writeToParcel field by field: a long, an int, five strings, six ints, a
     * long, then a string. Adding a field to one method but not the other shifts every later
     * value.
     */
    protected Groupon(Parcel in) {
        id = in.readLong();
        communityProductId = in.readInt();
        title = in.readString();
        description = in.readString();
        image = in.readString();
        thumbnail = in.readString();
        productThumbnail = in.readString();
        price = in.readInt();
        skuPrice = in.readInt();
        profitAmount = in.readInt();
        limitMemberCount = in.readInt();
        soldCount = in.readInt();
        status = in.readInt();
        remainedSeconds = in.readLong();
        // promotionList is not assigned here, so it stays null.
        nextStartTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor above.
        dest.writeLong(id);
        dest.writeInt(communityProductId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(thumbnail);
        dest.writeString(productThumbnail);
        dest.writeInt(price);
        dest.writeInt(skuPrice);
        dest.writeInt(profitAmount);
        dest.writeInt(limitMemberCount);
        dest.writeInt(soldCount);
        dest.writeInt(status);
        dest.writeLong(remainedSeconds);
        dest.writeString(nextStartTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this field to rebuild Groupon objects and arrays from a Parcel.
     */
    public static final Creator<Groupon> CREATOR = new Creator<Groupon>() {
        @Override
        public Groupon createFromParcel(Parcel in) {
            return new Groupon(in);
        }

        @Override
        public Groupon[] newArray(int size) {
            return new Groupon[size];
        }
    };

    public long getId() {
        return id;
    }

    public int getCommunityProductId() {
        return communityProductId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public int getPrice() {
        return price;
    }

    public int getSkuPrice() {
        return skuPrice;
    }

    public int getProfitAmount() {
        return profitAmount;
    }

    public int getLimitMemberCount() {
        return limitMemberCount;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public int getStatus() {
        return status;
    }

    public long getRemainedSeconds() {
        return remainedSeconds;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    /**
     * Null for any Groupon rebuilt from a Parcel, because the list is not part of the parcel data.
     */
    public List<Promotion> getPromotionList() {
        return promotionList;
    }

    /**
     * Same shape as SecKill.Promotion.
     */
    public static class Promotion extends SecKill.Promotion {
    }
}
