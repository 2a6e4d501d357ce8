/*
 * Fetches one proxy user's information by id, along with the current access token and user id, and
 * passes the result to showProxyUser on the view. The call is asynchronous, and both callbacks do
 * nothing once the view has detached; errors appear only as a toast of the server message.
 */
package com.m1248.android.mall.proxy;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetProxyUserInfoResultResponse;

public class ProxyUserPresenterImpl extends MvpBasePresenter<ProxyUserView> implements ProxyUserPresenter {
    @Override
    public void loadProxyUser(long proxyUserId) {
        if (!isViewAttached()) {
            return;
        }
        final ProxyUserView view=getView();
        // No loading indicator wraps this request, so the view keeps its current state until the
        // data arrives.
        view.createApiService().getProxyUserInfo(proxyUserId, Application.getAccessToken(),
                Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleUserInfo((GetProxyUserInfoResultResponse) response);
            }

            public void handleUserInfo(GetProxyUserInfoResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                view.showProxyUser(response.getData());
            }

            @Override
            public void onError(int status, String message) {
                if (!isViewAttached()) {
                    return;
                }
                Application.showToast(message);
            }
        });
    }
}
