/*
 * Holds one BankInfo in the balancingBank field, exposed only through its getter and setter, and
 * null until set.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.BankInfo;

public class GetBankInfoResult {

    private BankInfo balancingBank;

    public BankInfo getBalancingBank() {
        return balancingBank;
    }

    public void setBalancingBank(BankInfo balancingBank) {
        this.balancingBank = balancingBank;
    }
}
