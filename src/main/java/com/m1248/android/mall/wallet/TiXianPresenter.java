/*
 * Withdrawal presenter contract: set the amount, destination and name first, then read the display
 * strings, request a verification code and submit.
 */
package com.m1248.android.mall.wallet;

import com.m1248.android.model.BankInfo;
import com.m1248.android.mall.base.list.BasePresenter;

/**
 * 提现
 */
public interface TiXianPresenter extends BasePresenter<TiXianView> {
    void setWithdrawParams(int type, long amount, BankInfo bankInfo, String name);
    String getTypeName();
    String getName();
    String getPrice();
    void sendSmsCode(String phone);
    void submitWithdraw(String code);
}
