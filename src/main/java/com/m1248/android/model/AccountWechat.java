package com.m1248.android.model;

/**
 * The shop's WeChat account; authStatus 10 means authorised.
 */
public class AccountWechat {
    private int authStatus;

    public int getAuthStatus() {
        return authStatus;
    }
}
