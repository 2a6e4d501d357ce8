/*
 * Holds the list of GoodsCategory entries in subCatList. The setter stores the reference passed in
 * and the getter returns it, with no null check.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.GoodsCategory;

import java.util.List;

public class GetGoodsSubCategoryResult {

    private List<GoodsCategory> subCatList;

    public List<GoodsCategory> getSubCatList() {
        return subCatList;
    }

    public void setSubCatList(List<GoodsCategory> subCatList) {
        this.subCatList = subCatList;
    }
}
