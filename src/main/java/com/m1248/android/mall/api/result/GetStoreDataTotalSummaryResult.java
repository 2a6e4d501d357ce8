/*
 * Holds a store data summary as twelve fields forming a full grid: three measures (order count,
 * customer count, order money) in four scopes each (overall, today, head office, today at head
 * office). Counts are ints and money totals are floats. Every field is set and read on its own.
 * Nothing is derived, and nothing checks that, say, a today figure stays at or below its overall
 * figure.
 */
package com.m1248.android.mall.api.result;

public class GetStoreDataTotalSummaryResult {
    private int headOfficeOrderCount;
    private int todayCustomerCount;
    private int headOfficeCustomerCount;
    /**
     * The money totals are floats, which hold about seven significant digits. For example,
     * 16777217 cannot be stored and reads back as 16777216.0. Because 0.1 has no exact binary
     * form, sums should not be compared with ==.
     */
    private float todayOrderMoneyCount;
    private int todayHeadOfficeOrderCount;
    private float orderMoneyCount;
    private float todayHeadOfficeOrderMoneyCount;
    private int orderCount;
    private int todayHeadOfficeCustomerCount;
    private float headOfficeOrderMoneyCount;
    private int todayOrderCount;
    /**
     * Each field defaults to 0 or 0.0f when never set, so a missing value reads like a real zero.
     */
    private int customerCount;

    public int getHeadOfficeOrderCount() {
        return headOfficeOrderCount;
    }

    public void setHeadOfficeOrderCount(int headOfficeOrderCount) {
        this.headOfficeOrderCount = headOfficeOrderCount;
    }

    public int getTodayCustomerCount() {
        return todayCustomerCount;
    }

    public void setTodayCustomerCount(int todayCustomerCount) {
        this.todayCustomerCount = todayCustomerCount;
    }

    public int getHeadOfficeCustomerCount() {
        return headOfficeCustomerCount;
    }

    public void setHeadOfficeCustomerCount(int headOfficeCustomerCount) {
        this.headOfficeCustomerCount = headOfficeCustomerCount;
    }

    public float getTodayOrderMoneyCount() {
        return todayOrderMoneyCount;
    }

    public void setTodayOrderMoneyCount(float todayOrderMoneyCount) {
        this.todayOrderMoneyCount = todayOrderMoneyCount;
    }

    public int getTodayHeadOfficeOrderCount() {
        return todayHeadOfficeOrderCount;
    }

    public void setTodayHeadOfficeOrderCount(int todayHeadOfficeOrderCount) {
        this.todayHeadOfficeOrderCount = todayHeadOfficeOrderCount;
    }

    public float getOrderMoneyCount() {
        return orderMoneyCount;
    }

    public void setOrderMoneyCount(float orderMoneyCount) {
        this.orderMoneyCount = orderMoneyCount;
    }

    public float getTodayHeadOfficeOrderMoneyCount() {
        return todayHeadOfficeOrderMoneyCount;
    }

    public void setTodayHeadOfficeOrderMoneyCount(float todayHeadOfficeOrderMoneyCount) {
        this.todayHeadOfficeOrderMoneyCount = todayHeadOfficeOrderMoneyCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getTodayHeadOfficeCustomerCount() {
        return todayHeadOfficeCustomerCount;
    }

    public void setTodayHeadOfficeCustomerCount(int todayHeadOfficeCustomerCount) {
        this.todayHeadOfficeCustomerCount = todayHeadOfficeCustomerCount;
    }

    public float getHeadOfficeOrderMoneyCount() {
        return headOfficeOrderMoneyCount;
    }

    public void setHeadOfficeOrderMoneyCount(float headOfficeOrderMoneyCount) {
        this.headOfficeOrderMoneyCount = headOfficeOrderMoneyCount;
    }

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(int todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }
}
