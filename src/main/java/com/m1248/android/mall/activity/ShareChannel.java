/*
 * Integer codes for share channels: eight numbered channels take 1 to 8 and TYPE_WECHAT takes 9,
 * so every constant is distinct.
 */
package com.m1248.android.mall.activity;

public class ShareChannel {
    public static final int CHANNEL_ONE = 1;
    public static final int CHANNEL_TWO = 2;
    public static final int CHANNEL_THREE = 3;
    public static final int CHANNEL_FOUR = 4;
    public static final int CHANNEL_FIVE = 5;
    public static final int CHANNEL_SIX = 6;
    public static final int CHANNEL_SEVEN = 7;
    public static final int CHANNEL_EIGHT = 8;
    public static final int TYPE_WECHAT = 9;

}
