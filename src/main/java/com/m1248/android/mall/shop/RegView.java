/*
 * Receives the registration code, the loading and error states, and notice that the licence
 * submission succeeded.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.list.BaseView;

public interface RegView extends BaseView {
    void showRegCode(GetRegCodeResult result);

    void showError(String message);

    void showRegCodeLoading();

    void onAuthSubmitted();
}
