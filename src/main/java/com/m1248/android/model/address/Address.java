/*
 * Represents one node of a province, city and district tree: its own data, its child lists and a
 * picker's selection state. It travels between screens as a Parcelable. The Parcel constructor and
 * writeToParcel handle the twelve fields in the same order, and they write and read nested Address
 * lists through the same CREATOR, so one parcel copies a whole province with its cities and their
 * districts. toString returns the name, so adapters that print an Address show the place name.
 */
package com.m1248.android.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A province, city or district. cities and districts hold the children of a province or city;
 * selectType, selected, selectChild and localChildCount keep a picker's state.
 */
public class Address implements Parcelable {
    private int id;
    private String name;
    private String abbr;
    /**
     * hasChild is an int flag rather than a boolean; this class only passes it through.
     */
    private int hasChild;
    private double lat;
    private double lng;
    private List<Address> cities;
    private List<Address> districts;
    private int localChildCount;
    private List<Address> selectChild;
    private int selectType;
    private boolean selected;

    public Address() {
    }

    protected Address(Parcel in) {
        id = in.readInt();
        name = in.readString();
        abbr = in.readString();
        hasChild = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        // Nested lists are rebuilt recursively through Address.CREATOR; a list that writeTypedList
        // wrote as null comes back as null.
        cities = in.createTypedArrayList(Address.CREATOR);
        districts = in.createTypedArrayList(Address.CREATOR);
        localChildCount = in.readInt();
        selectChild = in.createTypedArrayList(Address.CREATOR);
        selectType = in.readInt();
        // The boolean is stored as one byte, 1 for true and 0 for false, matching the writeByte
        // call in writeToParcel.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(abbr);
        dest.writeInt(hasChild);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeTypedList(cities);
        dest.writeTypedList(districts);
        dest.writeInt(localChildCount);
        dest.writeTypedList(selectChild);
        dest.writeInt(selectType);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbbr() {
        return abbr;
    }

    public int getHasChild() {
        return hasChild;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<Address> getCities() {
        return cities;
    }

    public void setCities(List<Address> cities) {
        this.cities = cities;
    }

    public List<Address> getDistricts() {
        return districts;
    }

    public int getLocalChildCount() {
        return localChildCount;
    }

    public void setLocalChildCount(int localChildCount) {
        this.localChildCount = localChildCount;
    }

    public List<Address> getSelectChild() {
        return selectChild;
    }

    public void setSelectChild(List<Address> selectChild) {
        this.selectChild = selectChild;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Returns the name alone, so an Address with no name prints as null.
        return name;
    }
}
