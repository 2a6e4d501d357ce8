/*
 * View for the withdrawal entry screen. It shows the balance with its amount lower limit, the
 * bound bank account and the WeChat user, which may be null.
 */
package com.m1248.android.mall.wallet;

import com.m1248.android.mall.api.result.GetWechatInfoResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.BankInfo;

public interface WithdrawView extends BaseView {
    void showWechatUser(GetWechatInfoResult.WechatUser wechatUser);
    void showBalancingBank(BankInfo bankInfo);
    void showBalance(long balance, int amountLowerLimit);
}
