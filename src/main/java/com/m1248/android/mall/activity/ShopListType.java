/*
 * Shop list type codes: TYPE_ALL is 0, the rest run 1 to 7.
 */
package com.m1248.android.mall.activity;

public interface ShopListType {
    int TYPE_ALL = 0;
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    int TYPE_FOUR = 4;
    int TYPE_FIVE = 5;
    int TYPE_SIX = 6;
    int TYPE_SEVEN = 7;
}
