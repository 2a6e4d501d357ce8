/*
 * Read-only store contact record: shop name, contact person and mobile, and an address split into
 * province, city and district names plus the street line. With no setters, the fields keep their
 * defaults unless filled reflectively, as JSON parsing does.
 */
package com.m1248.android.mall.model.store;

public class StoreContact {
    private String shopName;
    private String contactName;
    private String contactMobile;
    private String province;
    private String city;
    private String district;
    private String address;

    public String getShopName() {
        return shopName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
