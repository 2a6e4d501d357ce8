/*
 * Presenter contract for loading finance info and checking withdraw status.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.base.list.BasePresenter;

public interface FinancePresenter extends BasePresenter<FinanceView>{
    void loadFinanceInfo();

    void checkWithdraw2();
}
