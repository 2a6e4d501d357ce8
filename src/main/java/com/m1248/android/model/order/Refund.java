/*
 * Minimal refund reference holding a refund number and a status code, made Parcelable so it can be
 * passed between Android components.
 */
package com.m1248.android.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class Refund implements Parcelable {
    private String refundNumber;
    private int status;

    /**
     * The only constructor in this class; it reads the number and then the status, the same order
     * writeToParcel writes them in.
     */
    protected Refund(Parcel in) {
        refundNumber = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refundNumber);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Refund> CREATOR = new Creator<Refund>() {
        @Override
        public Refund createFromParcel(Parcel in) {
            return new Refund(in);
        }

        @Override
        public Refund[] newArray(int size) {
            return new Refund[size];
        }
    };

    public String getRefundNumber() {
        return refundNumber;
    }

    public int getStatus() {
        return status;
    }
}
