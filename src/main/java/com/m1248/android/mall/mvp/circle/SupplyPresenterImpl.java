/*
 * Requests one community member's detail with the current token and user id and hands it to the
 * view. Unlike CircleDataDetailPresenterImpl, it does not switch between content and error states
 * or call executeOnLoadFinish. Failures appear only as a toast.
 */
package com.m1248.android.mall.mvp.circle;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCircleMemberDetailResultResponse;

/**
 * Loads the supplier's member detail for the fee labels; a failure only toasts.
 */
public class SupplyPresenterImpl extends MvpBasePresenter<SupplyView> implements SupplyPresenter {

    @Override
    public void requestMemberDetail(int communityId, int memberId) {
        if (!isViewAttached()) {
            return;
        }
        final SupplyView view = getView();
        // This is the endpoint CircleDataDetailPresenterImpl also uses; only the handling of the
        // view differs.
        view.createApiService().getCircleMemberDetail(communityId, memberId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showDetail(((GetCircleMemberDetailResultResponse) result).getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // No error state is set, so the view keeps whatever it showed before.
                Application.showToast(message);
            }
        });
    }
}
