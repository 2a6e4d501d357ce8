/*
 * Holds one withdrawal record: amount, balance, fee, status and transfer-type codes, time strings,
 * remarks, a receipt number, bank details and a JSON snapshot string. The int constants give the
 * codes that status and transferType are meant to hold, though the setters accept any int.
 * getBalancingInfoObj does more than store or return a field: it turns the snapshot string into a
 * BlancingInfo object on each call.
 */
package com.m1248.android.model;

import android.text.TextUtils;

import com.google.gson.Gson;

public class TiXianRecord {
    /**
     * 提现记录状态
     */
    public static final int STATUS_WAITING = 10;
    public static final int STATUS_SUCCESS = 20;
    public static final int STATUS_FAILURE = 30;

    /**
     * 转账类型（ 10 微营 20 支付宝 30 高通宝）
     */
    public static final int TRANSFER_TYPE_WY = 10;
    public static final int TRANSFER_TYPE_ZFB = 20;
    public static final int TRANSFER_TYPE_GT = 30;
    /**
     * A fourth transfer-type code, besides the three named in the comment above.
     */
    public static final int TRANSFER_TYPE_WX = 40;
    private long amount;
    private long balance;
    private BankInfo balancingBank;
    /**
     * Times are kept as strings exactly as set; nothing here parses or compares them.
     */
    private String createTime;
    /**
     * 发票号
     */
    private String receiptNumber;
    private int expectedArrivalHours;
    private long id;
    private String serialNumber;
    private int status;
    private long userId;
    /**
     * 转账服务费用
     */
    private long transferFee;
    /**
     * 转账类型（ 10 微营 20 支付宝 30 高通宝）
     */
    private int transferType;
    private String paymentTime;
    /**
     * 申请人的备注内容
     */
    private String remark;
    /**
     * 后台代理人的备注内容
     */
    private String adminRemark;
    /**
     * 成功或者被驳回时的时间
     */
    private String updateTime;
    /**
     * 交易快照信息：主要是保留申请时的银行账号
     */
    private String balancingInfo;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public BankInfo getBalancingBank() {
        return balancingBank;
    }

    public void setBalancingBank(BankInfo balancingBank) {
        this.balancingBank = balancingBank;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExpectedArrivalHours() {
        return expectedArrivalHours;
    }

    public void setExpectedArrivalHours(int expectedArrivalHours) {
        this.expectedArrivalHours = expectedArrivalHours;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getAdminRemark() {
        return adminRemark;
    }

    public void setAdminRemark(String adminRemark) {
        this.adminRemark = adminRemark;
    }

    public int getTransferType() {
        return transferType;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public long getTransferFee() {
        return transferFee;
    }

    public void setTransferFee(long transferFee) {
        this.transferFee = transferFee;
    }

    public String getBalancingInfo() {
        return balancingInfo;
    }

    public void setBalancingInfo(String balancingInfo) {
        this.balancingInfo = balancingInfo;
    }

    /**
     * Parses balancingInfo with a fresh Gson each time and returns null when it is null or empty.
     * The result is a new object per call, so editing it does not change balancingInfo; a
     * non-empty string that is not valid JSON makes Gson throw JsonSyntaxException instead of
     * returning null.
     */
    public BlancingInfo getBalancingInfoObj() {
        if (!TextUtils.isEmpty(balancingInfo)) {
            return new Gson().fromJson(balancingInfo, BlancingInfo.class);
        }
        return null;
    }
}
