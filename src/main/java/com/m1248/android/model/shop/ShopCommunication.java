package com.m1248.android.model.shop;

/**
 * Ways to reach a shop: a mobile number, a QQ id and a WeChat id, all strings with getters only.
 */
public class ShopCommunication {
    private String mobile;
    private String qq;
    private String wechat;

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}
