/*
 * Holds the GoodsCategory list in firstCatList. The setter stores the reference passed in, and the
 * getter returns that same list unchanged.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.GoodsCategory;

import java.util.List;

public class GetGoodsTopCategoryResult {
    private List<GoodsCategory> firstCatList;

    public List<GoodsCategory> getFirstCatList() {
        return firstCatList;
    }

    public void setFirstCatList(List<GoodsCategory> firstCatList) {
        this.firstCatList = firstCatList;
    }
}
