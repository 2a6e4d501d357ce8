package com.m1248.android.mall.presenter.wallet;

import com.m1248.android.mall.api.result.GetWechatInfoResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.BankInfo;

public interface WalletView extends BaseView {

    /**
     * Both in cents: the withdrawable balance and the lowest amount allowed.
     */
    void showWithdrawLimit(long max, int min);

    void showBankInfo(BankInfo bankInfo);

    void showWechatInfo(GetWechatInfoResult.WechatUser wechatUser);
}
