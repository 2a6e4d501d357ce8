/*
 * Contract for the three payment routes; each takes the pay order number, and the balance route
 * also takes a password.
 */
package com.m1248.android.mall.presenter.pay;

import com.m1248.android.mall.base.list.BasePresenter;

/**
 * 购买服务的支付：钱包余额、微信、支付宝
 */
public interface PayPresenter extends BasePresenter<PayView> {

    void payByBalance(String password, String payOrderNo);

    void payByWechat(String payOrderNo);

    void payByAlipay(String payOrderNo);
}
