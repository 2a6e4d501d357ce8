/*
 * View for the withdrawal confirmation screen. It receives the submit result or error, plus the
 * result, error and loading state of the SMS code request.
 */
package com.m1248.android.mall.wallet;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.api.result.TiXianResult;
import com.m1248.android.mall.base.list.BaseView;

public interface TiXianView extends BaseView {
    void showWithdrawResult(TiXianResult tiXianResult);
    void showSmsCode(GetRegCodeResult data);
    void showInputError(String field);
    void showSubmitError(String error);
    void showSmsError(String error);
    void showSmsLoading();
}
