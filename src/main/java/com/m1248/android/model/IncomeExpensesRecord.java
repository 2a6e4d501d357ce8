package com.m1248.android.model;

/**
 * changeType 10 充值 20 支付 30 提现 40 退款 50 转账; transferType tells the kind of transfer.
 */
public class IncomeExpensesRecord {
    private int changeType;
    private int transferType;
    private long cashAmount;
    private String payMethod;
    private String createTime;

    public int getChangeType() {
        return changeType;
    }

    public int getTransferType() {
        return transferType;
    }

    public long getCashAmount() {
        return cashAmount;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getCreateTime() {
        return createTime;
    }
}
