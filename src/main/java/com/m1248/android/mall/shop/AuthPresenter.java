/*
 * Contract for the screen that fetches an auth code and then submits business licence details with
 * it.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.BusinessLicence;

public interface AuthPresenter extends BasePresenter<AuthView> {
    void loadAuthCode();

    void submitLicence(String code, BusinessLicence businessLicence);
}
