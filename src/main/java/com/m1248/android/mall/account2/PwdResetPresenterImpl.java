/*
 * Sends password-reset verification codes and submits the reset through ApiService, reporting each
 * outcome to the attached PwdResetView. sendResetCode picks the delivery type and ttl from
 * codeTypeIndex, which it advances after every request, so repeated requests cycle through six
 * text/voice and ttl combinations. The changed flag selects which code endpoint is called and, in
 * resetPassword, which number (20 or 10) goes to findPwdReset. Both methods use getView() at once
 * without a check, so they need an attached view. Callbacks drop their result when the view is
 * gone.
 */
package com.m1248.android.mall.account2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetRegResultResponse;

public class PwdResetPresenterImpl extends MvpBasePresenter<PwdResetView> implements PwdResetPresenter {

    /**
     * Position in the six-step rotation of code delivery settings. It starts at 0, wraps back to 0
     * after 5, and lasts as long as this presenter instance.
     */
    private int codeTypeIndex;

    @Override
    public void sendResetCode(final String cellphone, boolean changed) {
        final PwdResetView view = getView();
        final ApiService apiService = view.createApiService(ApiService.class);
        String type = "text"; //text-文字 voice-语音
        String ttl = "10";
        // Even indexes send text and odd ones voice. The ttl is 10 for 0–1, 20 for 2–3 and 30 for
        // 4–5, so index 3 gives voice with ttl 20. An index outside 0–5 would keep the defaults
        // text and 10, but the wrap below keeps it in range.
        switch (codeTypeIndex) {
            case 0:
                type = "text";
                ttl = "10";
                break;
            case 1:
                type = "voice";
                ttl = "10";
                break;
            case 2:
                type = "text";
                ttl = "20";
                break;
            case 3:
                type = "voice";
                ttl = "20";
                break;
            case 4:
                type = "text";
                ttl = "30";
                break;
            case 5:
                type = "voice";
                ttl = "30";
                break;
        }
        // Both endpoints get the same phone, type, ttl, token and user id. changed true calls
        // findPwdGetCode and false calls findPwdResetGetCode.
        view.showCodeSending();
        (changed
                ? apiService.findPwdGetCode(cellphone, type, ttl, Application.getAccessToken(), Application.getCurrentUserId())
                : apiService.findPwdResetGetCode(cellphone, type, ttl, Application.getAccessToken(), Application.getCurrentUserId()))
                .enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                GetRegResultResponse getRegResultResponse = (GetRegResultResponse) result;
                handleCodeResponse(getRegResultResponse);
            }

            public void handleCodeResponse(GetRegResultResponse getRegResultResponse) {
                // Unlike resetPassword, this checks the captured view reference and its
                // isAvailable flag rather than isViewAttached.
                if (view == null || !view.isAvailable()) {
                    return;
                }
                view.onCodeSent(getRegResultResponse.getData());
            }

            @Override
            public void onError(int errorCode, String error) {
                if (view == null || !view.isAvailable()) {
                    return;
                }
                view.showCodeError(error);
            }
        });
        // Advanced right after enqueueing, whatever the outcome, so the next request uses the next
        // combination: 5 becomes 6 and wraps to 0.
        codeTypeIndex++;
        if (codeTypeIndex > 5) {
            codeTypeIndex = 0;
        }
    }

    @Override
    public void resetPassword(String cellphone, String pwd, String code, boolean changed) {
        final PwdResetView view = getView();
        view.showWaitDialog();
        ApiService apiService = view.createApiService(ApiService.class);
        // changed maps to 20, otherwise 10. The code and password are passed in that order, the
        // reverse of this method's parameters.
        apiService.findPwdReset(cellphone, code, pwd, changed ? 20 : 10, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        EmptyResultClientResponse emptyResultResponse = (EmptyResultClientResponse) result;
                        handleResetResponse(emptyResultResponse);
                    }

                    public void handleResetResponse(EmptyResultClientResponse emptyResultResponse) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The response content is not read; reaching onSuccess alone counts as a
                        // completed reset. The wait dialog shown at the start is hidden on both
                        // success and error.
                        view.onResetSuccess();
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.showResetError(error);
                        view.hideWaitDialog();
                    }
                });
    }


}
