/*
 * Wraps one double array so that a list of arrays can be written to a Parcel with writeTypedList
 * and read back with createTypedArrayList. OptionV2 and PolygonOptions convert their path lists
 * through it this way.
 */
package com.m1248.android.mall.model.community;

import android.os.Parcel;
import android.os.Parcelable;

public class ListPath implements Parcelable{
    private double[] path;

    public ListPath() {
    }

    public ListPath(double[] path) {
        this.path = path;
    }

    protected ListPath(Parcel in) {
        // createDoubleArray returns null when writeDoubleArray was given null, so a null path
        // survives the round trip.
        path = in.createDoubleArray();
    }

    public double[] getPath() {
        return path;
    }

    public void setPath(double[] path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDoubleArray(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListPath> CREATOR = new Creator<ListPath>() {
        @Override
        public ListPath createFromParcel(Parcel in) {
            return new ListPath(in);
        }

        @Override
        public ListPath[] newArray(int size) {
            return new ListPath[size];
        }
    };
}
