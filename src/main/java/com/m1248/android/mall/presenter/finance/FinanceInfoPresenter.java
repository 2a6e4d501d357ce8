/*
 * Declares two separate requests, each answered through FinanceInfoView rather than by a return
 * value.
 */
package com.m1248.android.mall.presenter.finance;

import com.m1248.android.mall.base.list.BasePresenter;

/**
 * 资产管理：余额信息及是否可提现
 */
public interface FinanceInfoPresenter extends BasePresenter<FinanceInfoView> {

    void requestFinanceInfo();

    void requestWithdrawEnabled();
}
