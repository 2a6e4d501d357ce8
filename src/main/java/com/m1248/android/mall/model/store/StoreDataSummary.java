/*
 * Holds a snapshot of one shop's figures: its ids, name and address, a bonus amount, and running
 * and today counts of customers, orders and refunds with their money amounts. Each field has a
 * plain getter and setter with no validation or derived values, so whatever a caller sets is read
 * back unchanged. Unset numbers read as zero and unset strings as null, so a zero count looks the
 * same as a missing one.
 */
package com.m1248.android.mall.model.store;

public class StoreDataSummary{
     /**
      * Free-text address; null until set.
      */
     private String address;
     /**
      * Bonus is the only double here, so it keeps more precision than the float money amounts
      * below.
      */
     private double bonus;
     /**
      * Ids are plain ints; nothing checks that they are positive or point to an existing record,
      * and 0 is also the unset value.
      */
     private int communityId;
     private int customerCount;
     private int orderCount;
     /**
      * Money totals are floats with about seven significant digits, so a value such as 123456.78
      * may read back slightly rounded.
      */
     private float orderMoneyCount;
     private int refundOrderCount;
     private float refundOrderMoneyCount;
     private int shopId;
     private String shopName;
     /**
      * The today fields are set separately from the running totals: no setter keeps
      * todayOrderCount at or below orderCount, or keeps today's money within the total.
      */
     private int todayCustomerCount;
     private int todayOrderCount;
     private float todayOrderMoneyCount;
     private int todayRefundOrderCount;
     private float todayRefundOrderMoneyCount;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getOrderMoneyCount() {
        return orderMoneyCount;
    }

    public void setOrderMoneyCount(float orderMoneyCount) {
        this.orderMoneyCount = orderMoneyCount;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public float getRefundOrderMoneyCount() {
        return refundOrderMoneyCount;
    }

    public void setRefundOrderMoneyCount(float refundOrderMoneyCount) {
        this.refundOrderMoneyCount = refundOrderMoneyCount;
    }

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(int todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public int getTodayRefundOrderCount() {
        return todayRefundOrderCount;
    }

    public void setTodayRefundOrderCount(int todayRefundOrderCount) {
        this.todayRefundOrderCount = todayRefundOrderCount;
    }

    public float getTodayRefundOrderMoneyCount() {
        return todayRefundOrderMoneyCount;
    }

    public void setTodayRefundOrderMoneyCount(float todayRefundOrderMoneyCount) {
        this.todayRefundOrderMoneyCount = todayRefundOrderMoneyCount;
    }

    public int getTodayCustomerCount() {
        return todayCustomerCount;
    }

    public void setTodayCustomerCount(int todayCustomerCount) {
        this.todayCustomerCount = todayCustomerCount;
    }

    public int getRefundOrderCount() {
        return refundOrderCount;
    }

    public void setRefundOrderCount(int refundOrderCount) {
        this.refundOrderCount = refundOrderCount;
    }

    public float getTodayOrderMoneyCount() {
        return todayOrderMoneyCount;
    }

    public void setTodayOrderMoneyCount(float todayOrderMoneyCount) {
        this.todayOrderMoneyCount = todayOrderMoneyCount;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }
}
