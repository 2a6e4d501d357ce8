/*
 * Loads circle info for the current user. It checks that the view is attached, enqueues one
 * request with the stored access token and user ID, and passes the response data back to the view
 * or shows the error as a toast.
 */
package com.m1248.android.mall.circle.mvp;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetMyCircleInfoResultResponse;

public class MyCircleInfoPresenterImpl extends MvpBasePresenter<MyCircleInfoView> implements MyCircleInfoPresenter {
    @Override
    public void loadMyCircleInfo() {
        if (!isViewAttached()) {
            return;
        }
        final MyCircleInfoView view = getView();
        view.createApiService().getMyCircleInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleMyCircleInfoResponse((GetMyCircleInfoResultResponse) response);
            }

            public void handleMyCircleInfoResponse(GetMyCircleInfoResultResponse response) {
                // Rechecked because the callback runs after the request completes, when the view
                // may have detached.
                if (!isViewAttached()) {
                    return;
                }
                view.showMyCircleInfo(response.getData());
            }

            @Override
            public void onError(int errorCode, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Failures only toast; the view receives no error call.
                Application.showToast(message);
            }
        });
    }
}
