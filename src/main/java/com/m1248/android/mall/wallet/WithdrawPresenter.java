/*
 * Contract for the withdrawal entry screen. It picks the channel type, reads the destination's
 * display name, bank record and WeChat binding state, starts WeChat authorization, binds the
 * returned code and loads the balance and WeChat data.
 */
package com.m1248.android.mall.wallet;

import android.content.Context;

import com.m1248.android.mall.api.result.GetWechatInfoResult;
import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.BankInfo;

public interface WithdrawPresenter extends BasePresenter<WithdrawView>  {
    int getType();
    void setType(int type);

    String getName();
    void setBalancingBank(BankInfo balancingBank);
    BankInfo getBalancingBank();

    boolean hasWechatUser();
    boolean isSubscribed();

    GetWechatInfoResult.WechatUser getWechatUser();

    void startWechatAuth(Context context);
    void bindWechat2(String code);
    void loadWechatInfo();

    void loadWithdrawData();
}
