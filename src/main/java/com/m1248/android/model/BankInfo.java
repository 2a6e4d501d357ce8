/*
 * Holds a withdrawal account with its holder, bank, branch and province, city and district, passed
 * between Android components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so a field added to one must go at the same place in the
 * other. getFormatAccount and getShortDest derive display text from account.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A balancing bank account (提现账户).
 */
public class BankInfo implements Parcelable {
    private long id;
    private String name;
    private String account;
    private long bankId;
    private String bankName;
    private String bankAbbr;
    private String branchName;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int districtId;
    private String districtName;

    /**
     * Protected, so outside code gets instances from CREATOR; fields are read by position only,
     * with no names or tags in the parcel.
     */
    protected BankInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        account = in.readString();
        bankId = in.readLong();
        bankName = in.readString();
        bankAbbr = in.readString();
        branchName = in.readString();
        provinceId = in.readInt();
        provinceName = in.readString();
        cityId = in.readInt();
        cityName = in.readString();
        districtId = in.readInt();
        districtName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(account);
        dest.writeLong(bankId);
        dest.writeString(bankName);
        dest.writeString(bankAbbr);
        dest.writeString(branchName);
        dest.writeInt(provinceId);
        dest.writeString(provinceName);
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeInt(districtId);
        dest.writeString(districtName);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The Parcelable contract needs this field; createFromParcel hands the parcel to the protected
     * constructor.
     */
    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public long getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAbbr() {
        return bankAbbr;
    }

    public String getBranchName() {
        return branchName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    /**
     * The account number in groups of four digits: "6222 0212 3456 789".
     */
    public String getFormatAccount() {
        if (account == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < account.length(); i++) {
            // A space goes before every fourth character after the first, so 15 digits give groups
            // of 4, 4, 4 and 3, and an account under 5 characters comes back unchanged.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(account.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Bank, last four digits and holder, e.g. "招商银行(尾号6789) 张三".
     */
    public String getShortDest() {
        // Accounts of four characters or fewer, or null, are used whole; e.g. 6222021234566789
        // gives the tail 6789.
        String tail = account != null && account.length() > 4 ? account.substring(account.length() - 4) : account;
        return String.format("%s(尾号%s) %s", bankName, tail, name);
    }
}
