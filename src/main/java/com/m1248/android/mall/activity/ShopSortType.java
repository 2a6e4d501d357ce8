/*
 * Two shop sort codes, 1 and 2, held as interface constants.
 */
package com.m1248.android.mall.activity;

public interface ShopSortType {
    int SORT_ONE = 1;
    int SORT_TWO = 2;
}
