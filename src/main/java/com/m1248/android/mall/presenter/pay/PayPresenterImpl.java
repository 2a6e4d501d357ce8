/*
 * Pays one pay order in one of two ways. The balance route settles on the server in a single call
 * and reports success or error. The WeChat and Alipay routes share requestPayInfo: they first
 * fetch a payment string from the server and then hand it to the view to start the platform
 * payment. The two routes differ only in the method code they send and the view callbacks they
 * use.
 */
package com.m1248.android.mall.presenter.pay;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetPayInfoResultResponse;

/**
 * Pay methods as the server numbers them: 10 wallet, 20 Alipay, 30 WeChat.
 */
public class PayPresenterImpl extends MvpBasePresenter<PayView> implements PayPresenter {

    @Override
    public void payByBalance(String password, String payOrderNo) {
        if (!isViewAttached()) {
            return;
        }
        final PayView view = getView();
        // The wait dialog is not hidden on either outcome here; closing it is left to onPaySuccess
        // and onPayError.
        view.showWaitDialog("正在支付...");
        view.createApiService().payWithPassword(payOrderNo, 10, password, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.onPaySuccess();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.onPayError(message);
            }
        });
    }

    @Override
    public void payByWechat(String payOrderNo) {
        requestPayInfo(payOrderNo, 30);
    }

    @Override
    public void payByAlipay(String payOrderNo) {
        requestPayInfo(payOrderNo, 20);
    }

    /**
     * Shared by the WeChat (30) and Alipay (20) routes; payMethod is final so the callback can
     * branch on it after the request returns.
     */
    private void requestPayInfo(String payOrderNo, final int payMethod) {
        if (!isViewAttached()) {
            return;
        }
        final PayView view = getView();
        view.showWaitDialog();
        view.createApiService().getPayInfo(payOrderNo, payMethod, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // The response is cast to GetPayInfoResultResponse, and its payInfo string is
                // passed on unchanged.
                String payInfo = ((GetPayInfoResultResponse) result).getData().getPayInfo();
                // For WeChat the dialog stays up while startWechatPay gets the string. Any other
                // code, e.g. 20, takes the else branch: the dialog is hidden first and then
                // startAliPay runs.
                if (payMethod == 30) {
                    view.startWechatPay(payInfo);
                } else {
                    view.hideWaitDialog();
                    view.startAliPay(payInfo);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Errors split the same way: 30 goes to onPayFailed and any other value, including
                // 20, goes to onPayError. Neither branch hides the dialog here.
                if (payMethod == 30) {
                    view.onPayFailed(message);
                } else {
                    view.onPayError(message);
                }
            }
        });
    }
}
