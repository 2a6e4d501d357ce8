/*
 * Mutable coupon category pairing a code with a display name, both set and read through plain
 * accessors.
 */
package com.m1248.android.mall.model.community;

public class CouponCategory {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
