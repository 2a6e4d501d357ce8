package com.m1248.android.mall.mvp.settlement;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.PayCheckInfo;

public interface SettlementPayView extends BaseView {

    void showSupportedPayMethods(PayCheckInfo payCheckInfo);

    /**
     * The orders need no payment.
     */
    void onPaymentComplete();

    void startAlipay(String orderInfo);

    void startWechatPay(String order);

    /**
     * Paid from the wallet balance or the credit.
     */
    void onPaymentConfirmed();

    void onCreditPayError(String error);

    void onPayFailure(String error);

    void onPayPending(String message);

    void onPayCancelled(String message);
}
