/*
 * Stores one category choice: two name levels, a code and an int fee rate. It can be built empty
 * and filled through setters, or filled in one call with the four-argument constructor.
 */
package com.m1248.android.mall.model;

public class SubmitCategory {
    private String firstCategoryName;// 类目的一级分类
    private String secondCategoryName;// 类目的二级分类
    private String categoryCode;// 类目 code
    /**
     * Kept as an int, so any fractional rate has to be scaled by the caller before it is stored.
     */
    private int feeRate;// 类目的费率

    /**
     * Leaves the three strings null and feeRate at 0 until the setters are called.
     */
    public SubmitCategory() {
    }

    /**
     * Assigns all four fields directly without validation, so null names or a negative rate are
     * stored as given.
     */
    public SubmitCategory(String firstCategoryName, String secondCategoryName, String categoryCode, int feeRate) {
        this.firstCategoryName = firstCategoryName;
        this.secondCategoryName = secondCategoryName;
        this.categoryCode = categoryCode;
        this.feeRate = feeRate;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }
}
