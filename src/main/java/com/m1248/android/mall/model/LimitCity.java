/*
 * Wraps one int city id so it can travel in a Parcel, for example inside the typed city list that
 * LimitProvince writes.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LimitCity implements Parcelable {
    private int cityId;

    public LimitCity(){

    }

    public LimitCity(int cityId){
        this.cityId = cityId;
    }
    /**
     * Reads the single int that writeToParcel writes; the type and order there must stay in step
     * with this.
     */
    protected LimitCity(Parcel in) {
        cityId = in.readInt();
    }

    public static final Creator<LimitCity> CREATOR = new Creator<LimitCity>() {
        @Override
        public LimitCity createFromParcel(Parcel in) {
            return new LimitCity(in);
        }

        @Override
        public LimitCity[] newArray(int size) {
            return new LimitCity[size];
        }
    };

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cityId);
    }
}
