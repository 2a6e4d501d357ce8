/*
 * Carries one income or expense entry between screens as a Parcelable: its kinds, direction,
 * amount and fee, status texts, parties and order numbers. The Parcel constructor and
 * writeToParcel mirror each other field for field, so a field added or moved in one must change in
 * the other at the same position.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收支记录. direction 1 is money out; amounts are in fen.
 */
public class IncomeExpensesRecordV2 implements Parcelable {
    private int type;
    private int businessType;
    private String businessTypeName;
    private int direction;
    /**
     * A count of fen held as a long, so 1234 means 12.34 yuan once divided by 100.
     */
    private long amount;
    private long gainFee;
    private int gainType;
    private int balancingType;
    private int status;
    private String displayStatus;
    private String adminRemark;
    private String targetName;
    private String userName;
    private String serialNumber;
    private String payOrderNumber;
    private String createTime;

    /**
     * Reads in exactly the order writeToParcel writes, with matching types; reading amount with
     * readInt, for instance, would shift every later field.
     */
    protected IncomeExpensesRecordV2(Parcel in) {
        type = in.readInt();
        businessType = in.readInt();
        businessTypeName = in.readString();
        direction = in.readInt();
        amount = in.readLong();
        gainFee = in.readLong();
        gainType = in.readInt();
        balancingType = in.readInt();
        status = in.readInt();
        displayStatus = in.readString();
        adminRemark = in.readString();
        targetName = in.readString();
        userName = in.readString();
        serialNumber = in.readString();
        payOrderNumber = in.readString();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(businessType);
        dest.writeString(businessTypeName);
        dest.writeInt(direction);
        dest.writeLong(amount);
        dest.writeLong(gainFee);
        dest.writeInt(gainType);
        dest.writeInt(balancingType);
        dest.writeInt(status);
        dest.writeString(displayStatus);
        dest.writeString(adminRemark);
        dest.writeString(targetName);
        dest.writeString(userName);
        dest.writeString(serialNumber);
        dest.writeString(payOrderNumber);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract needs this field; createFromParcel hands the parcel to the protected
     * constructor and newArray gives typed arrays.
     */
    public static final Creator<IncomeExpensesRecordV2> CREATOR = new Creator<IncomeExpensesRecordV2>() {
        @Override
        public IncomeExpensesRecordV2 createFromParcel(Parcel in) {
            return new IncomeExpensesRecordV2(in);
        }

        @Override
        public IncomeExpensesRecordV2[] newArray(int size) {
            return new IncomeExpensesRecordV2[size];
        }
    };

    public int getType() {
        return type;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public int getDirection() {
        return direction;
    }

    public long getAmount() {
        return amount;
    }

    public long getGainFee() {
        return gainFee;
    }

    public int getGainType() {
        return gainType;
    }

    public int getBalancingType() {
        return balancingType;
    }

    public int getStatus() {
        return status;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getAdminRemark() {
        return adminRemark;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getUserName() {
        return userName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public String getCreateTime() {
        return createTime;
    }
}
