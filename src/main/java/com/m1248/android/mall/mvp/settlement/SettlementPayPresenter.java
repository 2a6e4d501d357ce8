/*
 * Contract for paying settled orders: each method takes the order numbers to pay, and the balance
 * and credit methods also carry the payment password.
 */
package com.m1248.android.mall.mvp.settlement;

import com.m1248.android.mall.base.list.BasePresenter;

/**
 * 结算支付：先查可用的支付方式，再按所选方式支付
 */
public interface SettlementPayPresenter extends BasePresenter<SettlementPayView> {

    void requestPayCheck(String[] payOrderNumbers);

    void requestWechatPay(String[] payOrderNumbers);

    void requestAlipay(String[] payOrderNumbers);

    void payByBalance(String[] payOrderNumbers, String password);

    void payByCredit(String[] payOrderNumbers, String password);
}
