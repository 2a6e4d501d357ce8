/*
 * Loads one groupon order's detail for the current user and shows its team on the attached
 * GrouponOrderView. The loading state is shown before the asynchronous request goes out. After
 * re-checking that the view is attached, the callback either passes on the response's team and
 * switches to content, or shows the error with its code.
 */
package com.m1248.android.mall.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetGrouponOrderResultResponse;

public class GrouponOrderPresenterImpl extends MvpBasePresenter<GrouponOrderView>
        implements GrouponOrderPresenter {
    @Override
    public void loadGrouponOrder(long grouponId) {
        if (!isViewAttached()) return;
        final GrouponOrderView view = getView();
        // request api service
        ApiService apiService = view.createApiService();
        view.showLoading();
        apiService.getGrouponOrderDetail(grouponId, Application.getAccessToken(),
                Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((GetGrouponOrderResultResponse) r);
                    }

                    public void handleResponse(GetGrouponOrderResultResponse r) {
                        if (!isViewAttached()) return;
                        // Only the team part of the response data reaches the view.
                        view.showGrouponOrder(r.getData().getTeam());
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
