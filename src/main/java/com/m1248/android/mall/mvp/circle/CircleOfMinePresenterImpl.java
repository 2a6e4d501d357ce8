/*
 * Performs an action on a circle by first joining it. The join response's current member is
 * written into the given Circle, and the same action code and Circle are then passed back to the
 * view. A wait dialog covers the join request. On failure only a toast appears and the action is
 * not run.
 */
package com.m1248.android.mall.mvp.circle;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.JoinCircleResultResponse;
import com.m1248.android.model.circle.Circle;

public class CircleOfMinePresenterImpl extends MvpBasePresenter<CircleOfMineView> implements CircleOfMinePresenter {

    @Override
    public void requestCircleAction(final int action, final Circle circle) {
        if (!isViewAttached()) {
            return;
        }
        final CircleOfMineView view = getView();
        view.showWaitDialog();
        // The circle's own id, not a member id, identifies what to join.
        view.createApiService().joinCircle(circle.getId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // The circle carries the new membership, so the view can go on with the action.
                circle.setCurrentMember(((JoinCircleResultResponse) result).getData().getCurrentMember());
                // The action integer is not read here; only the view interprets it.
                view.onCircleAction(action, circle);
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
