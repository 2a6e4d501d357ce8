/*
 * Screen contract that receives finance info data and a has-withdraw flag from its presenter.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.result.GetFinanceInfoResult;
import com.m1248.android.mall.base.list.BaseView;

public interface FinanceView extends BaseView{
    void showFinanceInfo(GetFinanceInfoResult resultData);

    void showWithdrawStatus(boolean hasWithdraw);
}
