package com.m1248.android.mall.presenter.wallet;

import android.content.Context;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.BankInfo;

/**
 * 立即提现：type 10 银行卡, 21 微信钱包
 */
public interface WalletPresenter extends BasePresenter<WalletView> {

    void requestWithdrawInfo();

    BankInfo getBankInfo();

    void setBankInfo(BankInfo bankInfo);

    int getWithdrawType();

    void setWithdrawType(int type);

    /**
     * Display name for the current type: the card holder or the WeChat nickname.
     */
    String getName();

    boolean isWechatBound();

    boolean isWechatFollowed();

    void refreshWechatStatus();

    void requestWechatAuth(Context context);

    void requestBindWechat(String code);
}
