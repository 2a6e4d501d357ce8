/*
 * Describes one selectable spec: its labels and ids, the list of SpecItem choices, the currently
 * selected choice, a sort number, and a price, stock and community price. Only the eight scalar
 * fields go through the Parcel, in one order shared by the constructor and writeToParcel. The
 * values list and the selection are not written, so an instance rebuilt from a Parcel has both
 * null. toLight passes the spec label, its id and the values list into a new LightSpec.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Spec implements Parcelable {

    private String spec;//规格

    private int specId;//规格项ID

    private List<SpecItem> values;//全部可选规格

    /**
     * 当前选中的规格
     */
    private SpecItem mSelected;

    /**
     * 排序
     */
    private int sortNumber;

    private String name;//规格名

    private int id;//规格ID

    private int price;//当前规格价

    private int stock;//当前规格剩余库存


    private int communityPrice;

    public Spec() {
    }


    /**
     * Reads spec, specId, id, name, sortNumber, price, stock and communityPrice, the same order
     * writeToParcel uses, which differs from the field declaration order.
     */
    protected Spec(Parcel in) {
        spec = in.readString();
        specId = in.readInt();
        id = in.readInt();
        name = in.readString();
        sortNumber = in.readInt();
        price = in.readInt();
        stock = in.readInt();
        communityPrice = in.readInt();
    }

    public static final Creator<Spec> CREATOR = new Creator<Spec>() {
        @Override
        public Spec createFromParcel(Parcel in) {
            return new Spec(in);
        }

        @Override
        public Spec[] newArray(int size) {
            return new Spec[size];
        }
    };

    public String getSpec() {
        return spec;
    }


    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public List<SpecItem> getValues() {
        return values;
    }

    public void setValues(List<SpecItem> values) {
        this.values = values;
    }

    /**
     * Stores the choice without checking that it is one of values; null clears the selection.
     */
    public void setSelected(SpecItem selected) {
        this.mSelected = selected;

    }

    public SpecItem getSelected() {
        return mSelected;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.spec);
        dest.writeInt(this.specId);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sortNumber);
        dest.writeInt(this.price);
        dest.writeInt(this.stock);
        dest.writeInt(this.communityPrice);
    }

    /**
     * Passes the same values reference to the LightSpec; only spec, specId and values are handed
     * over, so the selection, names, prices and stock are not.
     */
    public LightSpec toLight() {
        LightSpec light = new LightSpec();
        light.setSpec(this.spec);
        light.setSpecId(this.specId);
        light.setValues(this.values);
        return light;
    }

    public int getCommunityPrice() {
        return communityPrice;
    }

    public void setCommunityPrice(int communityPrice) {
        this.communityPrice = communityPrice;
    }
}
