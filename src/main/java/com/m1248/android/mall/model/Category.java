package com.m1248.android.mall.model;

/**
 * Shop category: code, name, fee rate and whether it has child categories (hasChild &gt; 0).
 */
public class Category {
    private String code;
    private String name;
    private int feeRate;
    private int hasChild;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public int getHasChild() {
        return hasChild;
    }

    @Override
    public String toString() {
        return name;
    }
}
