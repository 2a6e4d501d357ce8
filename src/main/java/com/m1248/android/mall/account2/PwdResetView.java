/*
 * Callbacks through which the password-reset presenter reports code sending, code delivery,
 * failures and a finished reset.
 */
package com.m1248.android.mall.account2;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.list.BaseView;

public interface PwdResetView extends BaseView {

    void showCodeSending();

    void onCodeSent(GetRegCodeResult getRegCodeResult);

    void showCodeError(String message);

    void onResetSuccess();

    void showResetError(String message);
}
