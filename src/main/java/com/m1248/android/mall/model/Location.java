/*
 * Latitude/longitude pair that can travel through a Parcel, written as lat then lng and read back
 * in that same order.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {
    private double lat;
    private double lng;

    /**
     * Coordinates are stored as given, with no range check.
     */
    public Location(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Must read lat before lng to match writeToParcel; both are doubles, so swapping the reads
     * would silently exchange them.
     */
    protected Location(Parcel in) {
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

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
