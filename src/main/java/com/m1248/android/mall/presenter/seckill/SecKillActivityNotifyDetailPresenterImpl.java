/*
 * Fetches one notification by id without a wait dialog. On success the response data goes to
 * showDetail and the view then switches to its content state. On failure the message and code go
 * to showError.
 */
package com.m1248.android.mall.presenter.seckill;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetSecKillActivityNotifyResultResponse;

public class SecKillActivityNotifyDetailPresenterImpl extends MvpBasePresenter<SecKillActivityNotifyDetailView> implements SecKillActivityNotifyDetailPresenter {

    @Override
    public void loadDetail(int id) {
        if (!isViewAttached()) {
            return;
        }
        final SecKillActivityNotifyDetailView view = getView();
        view.createApiService().getSecKillActivityNotify(id, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // showDetail runs before showContent, so the data is filled in before the content
                // state is shown.
                view.showDetail(((GetSecKillActivityNotifyResultResponse) result).getData());
                view.showContent();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Both message and code go to showError; no toast is raised here.
                view.showError(message, code);
            }
        });
    }
}
