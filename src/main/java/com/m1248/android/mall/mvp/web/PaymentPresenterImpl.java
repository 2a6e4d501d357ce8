/*
 * Fetches the payment info for a set of orders and hands it to the native pay flow the user chose.
 * Both public methods end in requestPayInfo, which joins the order numbers with commas and sends
 * them with the method code. On reply it uses that same code to pick the WeChat or Alipay
 * callback.
 */
package com.m1248.android.mall.mvp.web;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetPayInfoResultResponse;

/**
 * Pay methods as the server numbers them: 20 Alipay, 30 WeChat.
 */
public class PaymentPresenterImpl extends MvpBasePresenter<PaymentView> implements PaymentPresenter {

    @Override
    public void payWechat(String[] orderNumbers) {
        requestPayInfo(orderNumbers, 30);
    }

    @Override
    public void payAlipay(String[] orderNumbers) {
        requestPayInfo(orderNumbers, 20);
    }

    private void requestPayInfo(String[] orderNumbers, final int payMethod) {
        if (!isViewAttached()) {
            return;
        }
        final PaymentView view = getView();
        view.showWaitDialog();
        // For orders A1 and B2 the request carries "A1,B2", and a single order is sent as is.
        view.createApiService().getPayInfo(TextUtils.join(",", orderNumbers), payMethod, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                String payInfo = ((GetPayInfoResultResponse) result).getData().getPayInfo();
                // Any method other than 30 is treated as Alipay, here and in onError.
                if (payMethod == 30) {
                    view.payWithWechat(payInfo);
                } else {
                    view.payWithAlipay(payInfo);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Errors also split by method: WeChat failures go to showPayError, Alipay ones to
                // showPayMessage.
                if (payMethod == 30) {
                    view.showPayError(message);
                } else {
                    view.showPayMessage(message);
                }
            }
        });
    }
}
