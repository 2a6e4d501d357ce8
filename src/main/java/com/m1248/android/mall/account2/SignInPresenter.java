/*
 * Contract for signing in with an account and password on a SignInView.
 */
package com.m1248.android.mall.account2;

import com.m1248.android.mall.base.list.BasePresenter;

public interface SignInPresenter extends BasePresenter<SignInView> {

    void signIn2(String account, String password);
}
