package com.m1248.android.model.address;

import android.text.TextUtils;

/**
 * A shop's address, kept by the shop as a JSON string; id is set for a shipping address.
 */
public class ShopAddress {
    private long id;
    private int provinceId;
    private String province;
    private int cityId;
    private String city;
    private int districtId;
    private String district;
    private String address;

    public long getId() {
        return id;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{province, city, district, address}) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
