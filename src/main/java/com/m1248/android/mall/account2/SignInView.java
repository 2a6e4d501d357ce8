/*
 * Screen contract for sign-in that receives the sign-in result from the presenter.
 */
package com.m1248.android.mall.account2;

import com.m1248.android.mall.api.result.SignUpResult;
import com.m1248.android.mall.base.list.BaseView;

/**
 * 登录视图
 */
public interface SignInView extends BaseView {

    void onSignInResult(SignUpResult signUpResult);
}
