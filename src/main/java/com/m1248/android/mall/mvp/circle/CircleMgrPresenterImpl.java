/*
 * Requests the signed-in user's community summary with the stored access token and user id.
 * Success fills and shows the content. Failure passes the server message and code to showError.
 */
package com.m1248.android.mall.mvp.circle;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetMyCircleInfoResultResponse;

/**
 * Loads the user's community summary and drives the view between content and error.
 */
public class CircleMgrPresenterImpl extends MvpBasePresenter<CircleMgrView> implements CircleMgrPresenter {

    @Override
    public void requestMyCircleInfo() {
        if (!isViewAttached()) {
            return;
        }
        final CircleMgrView view = getView();
        view.createApiService().getMyCircleInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // The view captured before the call is reused, so attachment is checked again when
                // the reply arrives.
                if (!isViewAttached()) {
                    return;
                }
                view.showCircleInfo(((GetMyCircleInfoResultResponse) result).getData());
                view.showContent();
                // Called after either outcome, so the view's load-end hook runs once per request
                // whichever way it ends.
                view.executeOnLoadFinish();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message, code);
                view.executeOnLoadFinish();
            }
        });
    }
}
