package com.m1248.android.mall.event;

/**
 * Posted on the EventBus once a purchase has been paid, so screens showing the order can refresh.
 */
public class PaySuccessEvent {
}
