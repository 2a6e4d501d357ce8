package com.m1248.android.model.shop;

/**
 * A shop's contact person: name, mobile number and QQ id, all read-only.
 */
public class ShopContact {
    private String name;
    private String mobile;
    private String qq;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }
}
