/*
 * Mutable holder for the data a payment check returns: a return URL, balance and credit amounts, a
 * supported-payment-method string, a free-order flag, serial numbers and the list of orders being
 * paid. Each field is read and written only through its own getter and setter, with no validation,
 * so callers get back exactly what was stored, including null.
 */
package com.m1248.android.model;

import com.m1248.android.mall.model.PayCheckOrder;

import java.util.List;

public class PayCheckInfo {

    private String returnUrl;
    private int balance;
    private String supportPayMethod;
    private boolean freeOrder;
    private int credit;
    private String serialNumbers;
    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getOrderList.
     */
    private List<PayCheckOrder> orderList;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getSupportPayMethod() {
        return supportPayMethod;
    }

    public void setSupportPayMethod(String supportPayMethod) {
        this.supportPayMethod = supportPayMethod;
    }

    public boolean isFreeOrder() {
        return freeOrder;
    }

    public void setFreeOrder(boolean freeOrder) {
        this.freeOrder = freeOrder;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getSerialNumbers() {
        return serialNumbers;
    }

    public void setSerialNumbers(String serialNumbers) {
        this.serialNumbers = serialNumbers;
    }

    public List<PayCheckOrder> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<PayCheckOrder> orderList) {
        this.orderList = orderList;
    }
}
