/*
 * Holds the list of coupon categories in catCodeArr. The getter returns the stored list itself,
 * and it is null until set.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.community.CouponCategory;

import java.util.List;

public class GetCouponCategoryResult {


    private List<CouponCategory> catCodeArr;

    public List<CouponCategory> getCatCodeArr() {
        return catCodeArr;
    }

    public void setCatCodeArr(List<CouponCategory> catCodeArr) {
        this.catCodeArr = catCodeArr;
    }
}
