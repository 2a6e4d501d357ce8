/*
 * Holds the server's latest-version answer: version code and name, description, url and force
 * flag. It has getters only.
 */
package com.m1248.android.mall.api.result;

/**
 * The newest version the server knows for the asking package (appUpgrade/getLastVersion).
 */
public class CheckUpdateResult {

    /**
     * Stays 0 when never set; a caller comparing against the installed code treats that as older.
     */
    private int versionCode;
    private String versionName;
    private String description;
    private String url;
    private boolean force;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }
}
