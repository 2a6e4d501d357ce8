/*
 * Wraps a single list of Industry entries under shopIndustrys. The getter returns the stored list
 * itself, or null if it was never set.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.Industry;

import java.util.List;

public class GetIndustryListResult {

    private List<Industry> shopIndustrys;


    public List<Industry> getShopIndustrys() {
        return shopIndustrys;
    }

    public void setShopIndustrys(List<Industry> shopIndustrys) {
        this.shopIndustrys = shopIndustrys;
    }

}
