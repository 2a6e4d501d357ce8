/*
 * Pays one or more orders in two stages: requestPayCheck asks the server which payment methods
 * apply, and one of four pay methods then settles the orders. WeChat and Alipay go through
 * requestPayInfo, which fetches a payment string and hands it to the view to start the matching
 * payment; wallet balance and credit go through payWithPassword, which pays on the server with the
 * user's password. Every call checks that the view is attached before sending and again in its
 * callbacks, and both helpers branch on the pay-method number they were given to pick the view
 * callback.
 */
package com.m1248.android.mall.mvp.settlement;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetPayCheckInfoResponse;
import com.m1248.android.mall.api.response.GetPayInfoResultResponse;
import com.m1248.android.mall.model.PayCheckInfo;

/**
 * Pay methods as the server numbers them: 10 wallet, 20 Alipay, 30 WeChat, 40 credit. The order
 * numbers go to the server joined by commas.
 */
public class SettlementPayPresenterImpl extends MvpBasePresenter<SettlementPayView> implements SettlementPayPresenter {

    @Override
    public void requestPayCheck(String[] payOrderNumbers) {
        if (!isViewAttached()) {
            return;
        }
        final SettlementPayView view = getView();
        view.createApiService().getPayCheckInfo(TextUtils.join(",", payOrderNumbers), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                PayCheckInfo info = ((GetPayCheckInfoResponse) result).getData();
                // Content is shown before branching, so the free-order path also leaves the
                // loading state.
                view.showContent();
                // A free order is settled already; nothing is left to choose.
                if (info.isFreeOrder()) {
                    view.onPaymentComplete();
                } else {
                    view.showSupportedPayMethods(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // A failed check shows the error state with its code rather than a toast.
                view.showError(message, code);
            }
        });
    }

    @Override
    public void requestWechatPay(String[] payOrderNumbers) {
        requestPayInfo(payOrderNumbers, 30);
    }

    @Override
    public void requestAlipay(String[] payOrderNumbers) {
        requestPayInfo(payOrderNumbers, 20);
    }

    /**
     * payMethod is final so the anonymous callback can read it; 30 selects the WeChat branches,
     * and any other value, such as 20 from requestAlipay, selects the Alipay ones.
     */
    private void requestPayInfo(String[] payOrderNumbers, final int payMethod) {
        if (!isViewAttached()) {
            return;
        }
        final SettlementPayView view = getView();
        view.showWaitDialog();
        view.createApiService().getPayInfo(TextUtils.join(",", payOrderNumbers), payMethod, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                String payInfo = ((GetPayInfoResultResponse) result).getData().getPayInfo();
                // Only the Alipay branch hides the wait dialog here before handing over the pay
                // string.
                if (payMethod == 30) {
                    view.startWechatPay(payInfo);
                } else {
                    view.hideWaitDialog();
                    view.startAlipay(payInfo);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Errors split the same way: the WeChat path reports a failure, the Alipay path a
                // pending payment, both with the server's message.
                if (payMethod == 30) {
                    view.onPayFailure(message);
                } else {
                    view.onPayPending(message);
                }
            }
        });
    }

    @Override
    public void payByBalance(String[] payOrderNumbers, String password) {
        payWithPassword(payOrderNumbers, 10, password);
    }

    @Override
    public void payByCredit(String[] payOrderNumbers, String password) {
        payWithPassword(payOrderNumbers, 40, password);
    }

    /**
     * Example: payByCredit with orders A and B sends "A,B" with method 40, and a failure goes to
     * onCreditPayError; a wallet failure, method 10, goes to onPayCancelled instead.
     */
    private void payWithPassword(String[] payOrderNumbers, final int payMethod, String password) {
        if (!isViewAttached()) {
            return;
        }
        final SettlementPayView view = getView();
        view.showWaitDialog("正在支付...");
        view.createApiService().payWithPassword(TextUtils.join(",", payOrderNumbers), payMethod, password, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // Success leads to onPaymentConfirmed for both wallet and credit; the method
                // number is not checked on this branch.
                view.onPaymentConfirmed();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                if (payMethod == 40) {
                    view.onCreditPayError(message);
                } else {
                    view.onPayCancelled(message);
                }
            }
        });
    }
}
