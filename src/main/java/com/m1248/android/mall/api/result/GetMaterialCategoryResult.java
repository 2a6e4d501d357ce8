/*
 * Holds one ArrayList of material Category entries, read through a single getter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.material.Category;

import java.util.ArrayList;

public class GetMaterialCategoryResult {
    private ArrayList<Category> categoryList;

    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }
}
