package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.Category;

import java.util.List;

/**
 * One list of sub-categories for each parent code asked for.
 */
public class GetCategoryListResult {
    private List<CatList> catLists;

    public List<CatList> getCatLists() {
        return catLists;
    }

    public static class CatList {
        private List<Category> catList;

        public List<Category> getCatList() {
            return catList;
        }
    }
}
