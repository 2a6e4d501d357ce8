/*
 * Names one express carrier by id and is Parcelable so it can pass between components; the Parcel
 * constructor reads id then name, the same order writeToParcel writes them.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Express implements Parcelable {
    private long id;
    private String name;

    protected Express(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Express> CREATOR = new Creator<Express>() {
        @Override
        public Express createFromParcel(Parcel in) {
            return new Express(in);
        }

        @Override
        public Express[] newArray(int size) {
            return new Express[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
