/*
 * Loads the message center summary for the current user and pushes it to the attached
 * MessageCenterView. The request runs asynchronously. Its callbacks check that the view is still
 * attached, then either show the data and switch to content, or show the error together with its
 * code.
 */
package com.m1248.android.mall.message;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetMessageCenterInfoResultResponse;

public class MessageCenterPresenterImpl extends MvpBasePresenter<MessageCenterView>
        implements MessageCenterPresenter {
    @Override
    public void loadMessageCenter(boolean refresh) {
        if (!isViewAttached()) return;
        final MessageCenterView view = getView();
        // Only a refresh puts the view into its loading state; a non-refresh load skips
        // showLoading and goes straight to the request.
        if (refresh) {
            view.showLoading();
        }
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.getMessageCenterInfo(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((GetMessageCenterInfoResultResponse) r);
                    }

                    public void handleResponse(GetMessageCenterInfoResultResponse r) {
                        if (!isViewAttached()) return;
                        // The data is handed to the view before it switches to its content state.
                        view.showMessageCenter(r.getData());
                        view.showContent();
                    }

                    @Override
                    public void onError(int code, String e) {
                        if (!isViewAttached()) return;
                        view.showError(e, code);
                    }
                });
    }
}
