package com.m1248.android.mall.presenter.pay;

import com.m1248.android.mall.base.list.BaseView;

public interface PayView extends BaseView {

    void startWechatPay(String payParams);

    void startAliPay(String aliPayUrl);

    void onPaySuccess();

    /**
     * A WeChat pay that could not start.
     */
    void onPayFailed(String msg);

    /**
     * A wallet or Alipay pay that failed.
     */
    void onPayError(String msg);
}
