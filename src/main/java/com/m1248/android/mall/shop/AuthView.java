/*
 * Callbacks through which the authorization presenter delivers the fetched code, a fetch failure,
 * and a completed submission.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.list.BaseView;

public interface AuthView extends BaseView {
    void showAuthCode(GetRegCodeResult result);

    void showAuthCodeError(String message);

    void onSubmitted();
}
