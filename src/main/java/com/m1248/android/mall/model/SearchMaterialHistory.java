/*
 * Holds one past material search keyword, readable only through its getter.
 */
package com.m1248.android.mall.model;

public class SearchMaterialHistory {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
