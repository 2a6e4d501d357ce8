package com.m1248.android.mall.mvp.tixian;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.BankInfo;

/**
 * 提现第二步：验证手机后提交提现
 */
public interface TixianStep2Presenter extends BasePresenter<TixianStep2View> {

    /**
     * Must be set first: type 10 bank card, 21 WeChat wallet; amount in cents.
     */
    void setWithdrawInfo(int type, long amount, BankInfo bankInfo, String name);

    String getTypeName();

    String getName();

    String getPrice();

    void requestCode(String mobile);

    void submit(String code);
}
