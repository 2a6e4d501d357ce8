/*
 * Read-only record of one pay check order: number, title, target user, creation time and two fen
 * amounts.
 */
package com.m1248.android.mall.model;

/**
 * One order of a pay check. Fees are in fen.
 */
public class PayCheckOrder {
    private String orderNumber;
    private String title;
    private String targetUserName;
    private String createTime;
    private int totalFee;
    private int payFee;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Total fee in fen, so 1250 means 12.50 yuan.
     */
    public int getTotalFee() {
        return totalFee;
    }

    /**
     * Fee actually paid, also in fen.
     */
    public int getPayFee() {
        return payFee;
    }
}
