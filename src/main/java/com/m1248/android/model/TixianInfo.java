/*
 * Carries five strings (type, user, date and time, number and price) to the withdraw result
 * screen. It is built once through the public constructor and passed between components as a
 * Parcelable. Even price is a String, so this class does no money arithmetic.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the withdraw result screen shows.
 */
public class TixianInfo implements Parcelable {
    private String type;
    private String user;
    private String dateTime;
    private String number;
    private String price;

    /**
     * Sets every field at once; there are no setters, so a TixianInfo built here does not change
     * afterwards.
     */
    public TixianInfo(String type, String user, String dateTime, String number, String price) {
        this.type = type;
        this.user = user;
        this.dateTime = dateTime;
        this.number = number;
        this.price = price;
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; the two lists of calls must
     * stay in step or fields swap places.
     */
    protected TixianInfo(Parcel in) {
        type = in.readString();
        user = in.readString();
        dateTime = in.readString();
        number = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(user);
        dest.writeString(dateTime);
        dest.writeString(number);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TixianInfo> CREATOR = new Creator<TixianInfo>() {
        @Override
        public TixianInfo createFromParcel(Parcel in) {
            return new TixianInfo(in);
        }

        @Override
        public TixianInfo[] newArray(int size) {
            return new TixianInfo[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }
}
