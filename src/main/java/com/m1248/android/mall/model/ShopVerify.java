package com.m1248.android.mall.model;

/**
 * 店铺认证审核: status and the reviewer's opinion.
 */
public class ShopVerify {
    private int status;
    private String opinion;

    public int getStatus() {
        return status;
    }

    public String getOpinion() {
        return opinion;
    }
}
