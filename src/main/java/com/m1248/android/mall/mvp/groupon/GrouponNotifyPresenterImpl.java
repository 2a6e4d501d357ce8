/*
 * Loads one groupon activity notice by id and shows it, switching the view to content on success,
 * or to its error state with the server's message and code on failure. The callbacks do nothing
 * once the view has detached.
 */
package com.m1248.android.mall.mvp.groupon;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetGrouponActivityNotifyResultResponse;

public class GrouponNotifyPresenterImpl extends MvpBasePresenter<GrouponNotifyView> implements GrouponNotifyPresenter {

    @Override
    public void requestDetail(int id) {
        if (!isViewAttached()) {
            return;
        }
        final GrouponNotifyView view = getView();
        view.createApiService().getGrouponActivityNotify(id, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // The detail is set before showContent, so the content is already filled when it
                // appears.
                view.showDetail(((GetGrouponActivityNotifyResultResponse) result).getData());
                view.showContent();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message, code);
            }
        });
    }
}
