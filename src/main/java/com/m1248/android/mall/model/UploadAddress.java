/*
 * Write-only address payload: callers set the contact name, mobile, the province, city and
 * district ids and the street address, and no getters exist.
 */
package com.m1248.android.mall.model;

public class UploadAddress {
    private String contactName;
    private String mobile;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String address;

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Area ids are stored as given; an id that is never set stays 0, the int default.
     */
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
