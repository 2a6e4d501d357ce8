/*
 * Requests a verification code for a mobile number and then binds that number to the signed-in
 * account. Each non-retry code request moves codeTypeIndex on to the next of six type and len
 * pairs. A retry always asks for a voice code with len "10" and leaves the index alone. The view
 * is told when sending begins, then receives the code result with a flag saying whether a voice
 * code was requested. After a successful bind, the cached current user's mobile is set to the
 * number passed in.
 */
package com.m1248.android.mall.account3;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.m1248.android.model.User;

public class BindMobilePresenterImpl extends MvpBasePresenter<BindMobileView> implements BindMobilePresenter {

    // Rotates through code type/length combinations on each non-retry request
    private int codeTypeIndex;

    @Override
    public void requestVerifyCode(final String mobile) {
        // A plain request counts as a non-retry, so it advances the rotation.
        sendVerifyCode(mobile, false);
    }

    @Override
    public void sendVerifyCode(final String mobile, boolean retry) {
        final BindMobileView bindMobileView = getView();
        final ApiService apiService = bindMobileView.createApiService();
        String type = "text";
        String len = "10";
        // The pair is picked from the index before it is advanced. Starting at 0, successive calls
        // send text/10, voice/10, text/20, voice/20, text/30 and voice/30, then wrap back to
        // text/10.
        switch (codeTypeIndex) {
            case 0:
                type = "text";
                len = "10";
                break;
            case 1:
                type = "voice";
                len = "10";
                break;
            case 2:
                type = "text";
                len = "20";
                break;
            case 3:
                type = "voice";
                len = "20";
                break;
            case 4:
                type = "text";
                len = "30";
                break;
            case 5:
                type = "voice";
                len = "30";
                break;
        }

        // A retry overrides the chosen pair with voice/10 and does not advance the index, so the
        // next plain request uses the pair this call would have used.
        if (retry) {
            type = "voice";
            len = "10";
        } else {
            codeTypeIndex++;
            // Wraps after 5, keeping the index inside the six switch cases.
            if (codeTypeIndex > 5) {
                codeTypeIndex = 0;
            }
        }

        // Computed after the retry override, so the view is told the type actually requested.
        final boolean voice = "voice".equals(type);
        bindMobileView.beginSendingCode();
        apiService.getBindCode(mobile, type, len, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        GetRegResultResponse result = (GetRegResultResponse) response;
                        handleVerifyCode(result);
                    }

                    public void handleVerifyCode(GetRegResultResponse result) {
                        // The callback may run after the screen has gone, so every view call here
                        // is guarded by isAvailable.
                        if (bindMobileView == null || !bindMobileView.isAvailable()) {
                            return;
                        }
                        bindMobileView.showVerifyCode(result.getData(), voice);
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (bindMobileView == null || !bindMobileView.isAvailable()) {
                            return;
                        }
                        bindMobileView.showErrorMessage(error);
                    }
                });
    }

    /**
     * 用户绑定手机
     * @param mobile 用户手机
     * @param code  验证码
     * @param key   用户收到验证码的回传
     */
    @Override
    public void bindMobile(final String mobile, final String code, String key) {
        final BindMobileView bindMobileView = getView();
        final ApiService apiService = bindMobileView.createApiService();
        bindMobileView.showWaitDialog();
        // The service takes the key before the code, the reverse of this method's parameter order.
        apiService.bindMobile(mobile, key, code, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        EmptyResultClientResponse result = (EmptyResultClientResponse) response;
                        handleBindResult(result);
                    }

                    public void handleBindResult(EmptyResultClientResponse result) {
                        if (bindMobileView == null || !bindMobileView.isAvailable()) {
                            return;
                        }
                        // The cached user gets the number that was passed in; nothing from the
                        // response body is read.
                        User currentUser = Application.getCurrentUser();
                        currentUser.setMobile(mobile);
                        Application.setCurrentUser(currentUser);
                        bindMobileView.onMobileBound();
                        bindMobileView.hideWaitDialog();
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (bindMobileView == null || !bindMobileView.isAvailable()) {
                            return;
                        }
                        // On failure the wait dialog is closed and the error text is shown as a
                        // toast.
                        bindMobileView.hideWaitDialog();
                        Application.showToast(error);
                    }
                });
    }
}
