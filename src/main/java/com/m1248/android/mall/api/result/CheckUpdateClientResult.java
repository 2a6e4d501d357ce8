/*
 * Nests a CheckUpdateResult under the lastVersion field, and the getter returns null until the
 * setter has stored one.
 */
package com.m1248.android.mall.api.result;

public class CheckUpdateClientResult {

    private CheckUpdateResult lastVersion;


    public CheckUpdateResult getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(CheckUpdateResult lastVersion) {
        this.lastVersion = lastVersion;
    }
}
