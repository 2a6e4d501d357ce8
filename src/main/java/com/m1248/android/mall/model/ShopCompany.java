package com.m1248.android.mall.model;

/**
 * Shop address parts sent as one JSON object.
 */
public class ShopCompany {
    private String shopAddress;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String address;

    public ShopCompany(String shopAddress, int provinceId, int cityId, int districtId, String address) {
        this.shopAddress = shopAddress;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.address = address;
    }
}
