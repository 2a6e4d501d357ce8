/*
 * Holds store settings: miniSoldAmount, an operating window given as start and end text, and
 * operatingType, each with a plain getter and setter and no logic.
 */
package com.m1248.android.mall.model.community;

public class StoreConfig {

    private int miniSoldAmount;
    /**
     * The times are text and are never parsed, so neither their format nor whether the end comes
     * after the start is checked.
     */
    private String operatingEndTime;
    private String operatingStartTime;
    private int operatingType;

    public int getMiniSoldAmount() {
        return miniSoldAmount;
    }

    public void setMiniSoldAmount(int miniSoldAmount) {
        this.miniSoldAmount = miniSoldAmount;
    }

    public String getOperatingEndTime() {
        return operatingEndTime;
    }

    public void setOperatingEndTime(String operatingEndTime) {
        this.operatingEndTime = operatingEndTime;
    }

    public String getOperatingStartTime() {
        return operatingStartTime;
    }

    public void setOperatingStartTime(String operatingStartTime) {
        this.operatingStartTime = operatingStartTime;
    }

    public int getOperatingType() {
        return operatingType;
    }

    public void setOperatingType(int operatingType) {
        this.operatingType = operatingType;
    }

}
