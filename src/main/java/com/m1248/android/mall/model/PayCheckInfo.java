/*
 * Carries payment-check data: balance, credit, accepted pay methods, a free-order flag, serial
 * numbers, the orders and a return URL. All of it sits behind plain getter and setter pairs with
 * no logic.
 */
package com.m1248.android.mall.model;

import java.util.List;

public class PayCheckInfo {

    private int balance;
    private String supportPayMethod;
    private boolean freeOrder;
    private int credit;
    private String serialNumbers;
    /**
     * The setter stores and the getter returns the same list reference, so changes made on either
     * side show on the other. The field stays null until it is set.
     */
    private List<PayCheckOrder> orderList;
    private String returnUrl;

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
