/*
 * View callbacks for the pay-password screen: the SMS code result, the SMS failure and loading
 * states, and completion of the password change.
 */
package com.m1248.android.mall.wallet;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.list.BaseView;

/**
 * 修改支付密码
 */
public interface PayPwdView extends BaseView {
    void showSmsCode(GetRegCodeResult verifyChangePayPwdCode);
    void showSmsError(String error);
    void showSmsLoading();
    void onPayPwdChanged();
}
