/*
 * Holds a single invite code string, read through one getter.
 */
package com.m1248.android.mall.api.result;

public class GenerateInviteCodeResult {
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }
}
