/*
 * Drives the pay-password change. One method asks the server for a verification code for the
 * current shop tenant and user, and the other submits that code with the new password. Each call
 * builds its API service from the view and ignores callback results once the view detaches. The
 * code request reports to the view's SMS methods, while the password change shows a wait dialog
 * and ends in onPayPwdChanged or a toast.
 */
package com.m1248.android.mall.wallet;

import android.text.TextUtils;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class PayPwdPresenterImpl extends MvpBasePresenter<PayPwdView> implements PayPwdPresenter {
    /**
     * Counts code requests in the cycle 1, 2, 3, 4, 5, 0: the sixth request pushes it to 6, which
     * resets it to 0.
     */
    private int sendCount;
    @Override
    public void sendPayPwdSmsCode(String phone) {
        final PayPwdView view = getView();
        // An empty or null phone sends nothing and shows no loading. The phone is only checked
        // here; the request itself goes by tenant, token and user id.
        if(TextUtils.isEmpty(phone)) {
            return;
        }
        ApiService apiService = view.createApiService();
        view.showSmsLoading();
        apiService.getVerifyChangePayPwdSmsCode(Application.getShop().getTenantId(),
                Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleResponse((GetRegResultResponse) response);
            }

            public void handleResponse(GetRegResultResponse response) {
                if(!isViewAttached()) {
                    return;
                }
                view.showSmsCode(response.getData());
            }

            @Override
            public void onError(int code, String message) {
                if(!isViewAttached()) {
                    return;
                }
                view.showSmsError(message);
            }
        });
        ++sendCount;
        if(sendCount > 5) {
            sendCount = 0;
        }
    }

    @Override
    public void changePayPwd2(String smsCode, String newPwd) {
        // Returns silently when no view is attached, so the request is never sent in that case.
        if(!isViewAttached()) {
            return;
        }
        final PayPwdView view = getView();
        view.showWaitDialog();
        ApiService apiService = view.createApiService();
        // The new password is passed before the SMS code, the reverse of this method's parameter
        // order.
        apiService.changePayPwd(Application.getShop().getTenantId(), newPwd, smsCode,
                Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        handleResponse((EmptyResultClientResponse) response);
                    }

                    public void handleResponse(EmptyResultClientResponse response) {
                        if(!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        view.onPayPwdChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        Application.showToast(message);
                    }
                });
    }
}
