package com.m1248.android.model;

/**
 * A withdraw record (提现记录) as the record list shows it. balancingType: 10 bank card,
 * 20/21 WeChat wallet, 30 Alipay.
 */
public class WithDraw extends TiXianRecord {
    private int balancingType;

    public int getBalancingType() {
        return balancingType;
    }
}
