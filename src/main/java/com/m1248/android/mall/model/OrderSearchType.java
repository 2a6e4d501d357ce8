/*
 * Int codes for the field an order search matches on.
 */
package com.m1248.android.mall.model;

public class OrderSearchType {

    public static final int TYPE_SERIAL_NUM = 0x01;

    public static final int TYPE_CONSIGNEE_NAME = 0x02;

    public static final int TYPE_TIELE = 0x03;

    public static final int TYPE_CONSIGNEE_MOBILE = 0x04;

    /**
     * 0xFFFFFFFF as an int is -1, distinct from codes 1 to 4.
     */
    public static final int TYPE_NONE = 0xFFFFFFFF;
}
