/*
 * Fetches one community member's detail with the current user's token and id, then moves the
 * attached view to content or to error. The view is captured before the request is queued, and
 * each callback drops its result if the view has detached in the meantime.
 */
package com.m1248.android.mall.mvp.circle;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCircleMemberDetailResultResponse;

/**
 * Loads the figures of one member in one community.
 */
public class CircleDataDetailPresenterImpl extends MvpBasePresenter<CircleDataDetailView> implements CircleDataDetailPresenter {

    @Override
    public void requestMemberDetail(int communityId, int memberId) {
        if (!isViewAttached()) {
            return;
        }
        final CircleDataDetailView view = getView();
        view.createApiService().getCircleMemberDetail(communityId, memberId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // The request is asynchronous, so the view may have detached while it was in
                // flight.
                if (!isViewAttached()) {
                    return;
                }
                view.showDetail(((GetCircleMemberDetailResultResponse) result).getData());
                view.showContent();
                // executeOnLoadFinish runs after success and after error alike, so the view's
                // load-end hook fires whichever way the request ends.
                view.executeOnLoadFinish();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // The code goes along with the message so the view can choose how to present the
                // failure.
                view.showError(message, code);
                view.executeOnLoadFinish();
            }
        });
    }
}
