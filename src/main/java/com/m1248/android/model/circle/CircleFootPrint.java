/*
 * Read-only view of one circle entry: logo, title, subtitle, a roles code, audit time, supply and
 * distribute counts, and a hostDeleted flag.
 */
package com.m1248.android.model.circle;

public class CircleFootPrint {
    private String logo;
    private String title;
    private String subTitle;
    private int roles;
    private String auditTime;
    private int supplyCount;
    private int distributeCount;
    /**
     * hostDeleted is an int code that this class passes through without interpreting it.
     */
    private int hostDeleted;

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getRoles() {
        return roles;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public int getSupplyCount() {
        return supplyCount;
    }

    public int getDistributeCount() {
        return distributeCount;
    }

    public int getHostDeleted() {
        return hostDeleted;
    }
}
