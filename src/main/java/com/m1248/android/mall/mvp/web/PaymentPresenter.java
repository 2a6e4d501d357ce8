package com.m1248.android.mall.mvp.web;

import com.m1248.android.mall.base.list.BasePresenter;

/**
 * Pays orders that a web page hands over (appPay links).
 */
public interface PaymentPresenter extends BasePresenter<PaymentView> {

    void payWechat(String[] orderNumbers);

    void payAlipay(String[] orderNumbers);
}
