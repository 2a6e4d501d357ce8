/*
 * Syncs one product into several circles with a single request. The chosen circles' ids are joined
 * into one string and sent with the given id, product id and channel. On success the same list
 * object is handed back to the view. A wait dialog covers the call, and a failure is shown as a
 * toast.
 */
package com.m1248.android.mall.mvp.circle;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.model.circle.Circle;

import java.util.List;

public class CirclePickSyncPresenterImpl extends MvpBasePresenter<CirclePickSyncView> implements CirclePickSyncPresenter {

    @Override
    public void syncCircles(int id, long productId, int channel, final List<Circle> circles) {
        if (!isViewAttached()) {
            return;
        }
        final CirclePickSyncView view = getView();
        // The circle ids go as one comma separated string, e.g. "3,8".
        StringBuilder ids = new StringBuilder();
        for (Circle circle : circles) {
            // A comma goes before every id but the first, so no trailing comma appears; an empty
            // list yields an empty string, which is still sent.
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(circle.getId());
        }
        view.showWaitDialog();
        view.createApiService().syncCircleProduct(id, productId, channel, ids.toString(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onSyncSuccess(circles);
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
