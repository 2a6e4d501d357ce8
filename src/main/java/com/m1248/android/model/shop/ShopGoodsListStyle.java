package com.m1248.android.model.shop;

/**
 * A layout of the shop's goods list; imageRes is its preview picture.
 */
public class ShopGoodsListStyle {
    private int code;
    private String name;
    private int imageRes;

    public ShopGoodsListStyle(int code, String name, int imageRes) {
        this.code = code;
        this.name = name;
        this.imageRes = imageRes;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }
}
