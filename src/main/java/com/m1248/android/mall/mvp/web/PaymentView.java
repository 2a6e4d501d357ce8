package com.m1248.android.mall.mvp.web;

import com.m1248.android.mall.base.list.BaseView;

public interface PaymentView extends BaseView {

    void payWithWechat(String info);

    void payWithAlipay(String orderInfo);

    /**
     * WeChat pay could not start.
     */
    void showPayError(String message);

    /**
     * Alipay could not start.
     */
    void showPayMessage(String msg);
}
