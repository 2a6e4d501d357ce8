/*
 * Parcelable pairing of a province id with its list of LimitCity entries; the province is written
 * as its int id followed by the city list, and rebuilt in that same order.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LimitProvince implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(provinceId);
        // writeTypedList calls each LimitCity's writeToParcel, and a null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(cities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LimitProvince> CREATOR = new Creator<LimitProvince>() {
        @Override
        public LimitProvince createFromParcel(Parcel in) {
            return new LimitProvince(in);
        }

        @Override
        public LimitProvince[] newArray(int size) {
            return new LimitProvince[size];
        }
    };

    private int provinceId;
    private List<LimitCity> cities;

    public LimitProvince(){

    }
    protected LimitProvince(Parcel in) {
        provinceId = in.readInt();
        // LimitCity.CREATOR rebuilds each city, giving a new ArrayList rather than the list
        // instance that was written.
        cities = in.createTypedArrayList(LimitCity.CREATOR);
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public List<LimitCity> getCities() {
        return cities;
    }

    public void setCities(List<LimitCity> cities) {
        this.cities = cities;
    }
}
