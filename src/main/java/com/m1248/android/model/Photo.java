/*
 * Carries one image URL and makes it Parcelable so a Photo can be passed between Android
 * components; the parcel holds only the url string.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    private String url;

    public Photo() {
    }

    /**
     * Used by CREATOR; reads back the single string that writeToParcel wrote, so the two methods
     * must stay in step.
     */
    protected Photo(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
