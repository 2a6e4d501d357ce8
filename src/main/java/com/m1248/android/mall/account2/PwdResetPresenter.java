/*
 * Contract for a PwdResetView presenter: request a verification code, then submit the new password
 * with it.
 */
package com.m1248.android.mall.account2;

import com.m1248.android.mall.base.list.BasePresenter;

public interface PwdResetPresenter extends BasePresenter<PwdResetView> {

    void sendResetCode(String cellphone, boolean changed);

    void resetPassword(String cellphone, String pwd, String code, boolean changed);
}
