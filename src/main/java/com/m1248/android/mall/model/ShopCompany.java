package com.m1248.android.mall.model;

/**
 * The shop's company: its name and address, sent as one JSON object.
 */
public class ShopCompany {
    private String name;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String address;

    public ShopCompany(String name, int provinceId, int cityId, int districtId, String address) {
        this.name = name;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.address = address;
    }
}
