/*
 * Contract for requesting a pay-password SMS code and changing the pay password with it.
 */
package com.m1248.android.mall.wallet;

import com.m1248.android.mall.base.list.BasePresenter;

public interface  PayPwdPresenter  extends BasePresenter<PayPwdView> {
    void sendPayPwdSmsCode(String phone);
    void changePayPwd2(String smsCode, String newPwd);
}
