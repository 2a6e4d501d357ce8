/*
 * One device image, held by its file path. It is Parcelable so lists of images can travel in
 * intents between screens.
 */
package com.m1248.android.mall.activity.imageselector.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片：一张设备上的图片，以文件路径表示
 */
public class Image implements Parcelable {
    public String path;

    public Image(String path) {
        this.path = path;
    }

    /**
     * Reads only the path, in the same order writeToParcel writes it; both methods must change
     * together.
     */
    protected Image(Parcel in) {
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
