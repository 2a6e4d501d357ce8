/*
 * Material tag holding an id, a name, the owning shop, a category code and a sort position, which
 * can be passed through a Parcel. update copies every field except id from another tag, so a local
 * object can be refreshed in place while keeping its identity.
 */
package com.m1248.android.mall.model.material;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 素材标签
 */
public class Category implements Parcelable {
    private int id;
    private String name;
    private long shopId;
    private int category;
    private int sortNumber;

    /**
     * Leaves all fields at their defaults for setters to fill.
     */
    public Category() {
    }

    /**
     * Builds a tag from only its name and id; shopId, category and sortNumber stay 0.
     */
    public Category(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Order mirrors writeToParcel: an int, a string, a long, then two ints.
     */
    protected Category(Parcel in) {
        id = in.readInt();
        name = in.readString();
        shopId = in.readLong();
        category = in.readInt();
        sortNumber = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeLong(shopId);
        dest.writeInt(category);
        dest.writeInt(sortNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this field to rebuild Category objects from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    /**
     * Copies name, shopId, category and sortNumber but keeps this tag's id. A null argument throws
     * NullPointerException on the first getter call.
     */
    public void update(Category category) {
        this.name = category.getName();
        this.shopId = category.getShopId();
        this.category = category.getCategory();
        this.sortNumber = category.getSortNumber();
    }
}
