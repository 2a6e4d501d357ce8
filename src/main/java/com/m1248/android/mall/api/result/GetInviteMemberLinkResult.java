/*
 * Holds one share URL string, read through a single getter.
 */
package com.m1248.android.mall.api.result;

public class GetInviteMemberLinkResult {
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
