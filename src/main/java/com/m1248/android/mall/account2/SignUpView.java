/*
 * Screen contract for registration: code-sending progress, the sent-code result or error, and the
 * registration result or error.
 */
package com.m1248.android.mall.account2;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.api.result.SignUpResult;
import com.m1248.android.mall.base.list.BaseView;

public interface SignUpView extends BaseView {

    void showCodeSending();

    void onCodeSent(GetRegCodeResult getRegCodeResult);

    void showCodeError(String message);

    void onSignUpResult(SignUpResult signUpResult);

    void showSignUpError(String error);
}
