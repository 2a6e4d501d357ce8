/*
 * Latitude/longitude pair for a scope's centre that can travel through a Parcel, with lat written
 * and read before lng.
 */
package com.m1248.android.mall.model.community;

import android.os.Parcel;
import android.os.Parcelable;

public class Center implements Parcelable {
    private double lat;
    private double lng;

    /**
     * Values are stored unchecked, so out-of-range coordinates pass through.
     */
    public Center(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Must read in writeToParcel's order; swapping the two reads would silently exchange lat and
     * lng, because both are doubles.
     */
    protected Center(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Center> CREATOR = new Creator<Center>() {
        @Override
        public Center createFromParcel(Parcel in) {
            return new Center(in);
        }

        @Override
        public Center[] newArray(int size) {
            return new Center[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
