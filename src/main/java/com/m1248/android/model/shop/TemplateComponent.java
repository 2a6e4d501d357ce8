/*
 * One block of a shop template: a style code, a name and its list of TemplateImage entries. It is
 * Parcelable so it can be nested inside ShopTemplate. A new block is created from its style alone,
 * and its name and images are set afterwards.
 */
package com.m1248.android.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A component of a shop template: its style (10 banner, 30 two images) and its images.
 */
public class TemplateComponent implements Parcelable {
    private int style;
    private String name;
    private List<TemplateImage> list;

    /**
     * Leaves name and list null until setName and setList are called.
     */
    public TemplateComponent(int style) {
        this.style = style;
    }

    protected TemplateComponent(Parcel in) {
        style = in.readInt();
        name = in.readString();
        // Reads the images through TemplateImage.CREATOR, after style and name, in the order
        // writeToParcel writes them.
        list = in.createTypedArrayList(TemplateImage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(style);
        dest.writeString(name);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateComponent> CREATOR = new Creator<TemplateComponent>() {
        @Override
        public TemplateComponent createFromParcel(Parcel in) {
            return new TemplateComponent(in);
        }

        @Override
        public TemplateComponent[] newArray(int size) {
            return new TemplateComponent[size];
        }
    };

    public int getStyle() {
        return style;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TemplateImage> getList() {
        return list;
    }

    public void setList(List<TemplateImage> list) {
        this.list = list;
    }
}
