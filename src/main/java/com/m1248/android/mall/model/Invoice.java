/*
 * Invoice header data that screens fill through setters and pass between Android components as a
 * Parcelable. writeToParcel writes the seven strings in a fixed order, and the Parcel constructor
 * reads them back in that same order, so the two methods must change together.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发票抬头信息
 */
public class Invoice implements Parcelable {
    private String name;
    private String signNumber;
    private String address;
    private String mobile;
    private String bankName;
    private String bankAccount;
    private String email;

    /**
     * Empty instance for the setters to fill; every field starts null.
     */
    public Invoice() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or adding one read
     * without the matching write would shift every later string into the wrong field.
     */
    protected Invoice(Parcel in) {
        name = in.readString();
        signNumber = in.readString();
        address = in.readString();
        mobile = in.readString();
        bankName = in.readString();
        bankAccount = in.readString();
        email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(signNumber);
        dest.writeString(address);
        dest.writeString(mobile);
        dest.writeString(bankName);
        dest.writeString(bankAccount);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static CREATOR field is what the Android framework looks up to rebuild Invoice objects
     * and arrays from a Parcel.
     */
    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    public void setName(String name) {
        this.name = name;
    }

    public void setSignNumber(String signNumber) {
        this.signNumber = signNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
