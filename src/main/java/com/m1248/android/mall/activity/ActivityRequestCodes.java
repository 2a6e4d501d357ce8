/*
 * Two named integer constants, 10 and 21, shared through an interface.
 */
package com.m1248.android.mall.activity;

public interface ActivityRequestCodes {
    int REQUEST_TEN = 10;
    int REQUEST_TWENTY_ONE = 21;
}
