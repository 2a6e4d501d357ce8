package com.m1248.android.mall.api.result;

/**
 * The order string handed to the pay SDK.
 */
public class GetPayInfoResult {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
