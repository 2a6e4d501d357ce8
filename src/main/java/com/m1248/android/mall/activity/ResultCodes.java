/*
 * Declares three int constants, 0, 1 and 2, for shared code values.
 */
package com.m1248.android.mall.activity;

public interface ResultCodes {
    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
}
