/*
 * Five distinct int codes, 1 to 5, naming order-management categories.
 */
package com.m1248.android.mall.model;

public class OrderMgrType {

    public static final int TYPE_HEAD_SHOP = 0x01;
    public static final int TYPE_BRANCH_SHOP = 0x02;
    public static final int TYPE_GROUPON = 0x03;
    public static final int TYPE_WHOLESALE = 0x04;
    public static final int TYPE_DISTRIBUTE = 0x05;

}
