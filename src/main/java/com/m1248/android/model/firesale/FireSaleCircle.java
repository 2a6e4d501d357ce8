/*
 * Read-only display data for a fire sale's community: its logo, title and subtitle, all strings
 * with getters only.
 */
package com.m1248.android.model.firesale;

public class FireSaleCircle {
    private String communityLogo;
    private String communityTitle;
    private String communitySubTitle;

    public String getCommunityLogo() {
        return communityLogo;
    }

    public String getCommunityTitle() {
        return communityTitle;
    }

    public String getCommunitySubTitle() {
        return communitySubTitle;
    }
}
