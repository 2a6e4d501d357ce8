/*
 * A goods group with an id, a name and a goods count that can be passed between screens as a
 * Parcelable. writeToParcel writes id, name and counts, and the Parcel constructor reads them back
 * in that same order, so the two methods must change together. Only the name can be changed after
 * construction.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods group: id, name and the number of goods in it.
 */
public class GoodsGroup implements Parcelable {
    private long id;
    private String name;
    private int counts;

    protected GoodsGroup(Parcel in) {
        id = in.readLong();
        name = in.readString();
        counts = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a long, so it is written with writeLong and must be read with readLong; an int
        // read would misalign name and counts.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(counts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsGroup> CREATOR = new Creator<GoodsGroup>() {
        @Override
        public GoodsGroup createFromParcel(Parcel in) {
            return new GoodsGroup(in);
        }

        @Override
        public GoodsGroup[] newArray(int size) {
            return new GoodsGroup[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCounts() {
        return counts;
    }
}
