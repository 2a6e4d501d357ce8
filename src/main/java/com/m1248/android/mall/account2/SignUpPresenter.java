/*
 * Contract for requesting a registration code and registering with phone, password and code.
 */
package com.m1248.android.mall.account2;

import com.m1248.android.mall.base.list.BasePresenter;

public interface SignUpPresenter extends BasePresenter<SignUpView> {
    void sendSignUpCode(String cellphone);

    void signUp2(String cellphone, String pwd, String code);
}
