/*
 * Callback contract for a screen that requests a check code and later modifies bank info; each
 * outcome reaches the view through one of these methods.
 */
package com.m1248.android.mall.mvp.bankcode;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.BankInfo;

public interface BankCheckCodeView extends BaseView {

    void onCodeSent(GetRegCodeResult result);

    /**
     * Any failure of either request.
     */
    void showMessage(String message);

    void onModifySuccess(BankInfo bankInfo);
}
