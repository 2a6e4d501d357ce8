/*
 * Fetches the current user's finance info and withdraw status and pushes each result to the
 * attached FinanceView. Both methods follow the same pattern: capture the view, build a request
 * with the app's access token and current user id, and enqueue it with a BaseCallbackClient. Each
 * callback checks again that the view is still attached before touching it. The two requests are
 * independent, so they can be called in any order.
 */
package com.m1248.android.mall.account;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.CheckWithdrawResultResponse;
import com.m1248.android.mall.api.response.GetFinanceInfoResultResponse;

public class FinancePresenterImpl extends MvpBasePresenter<FinanceView> implements FinancePresenter{

    @Override
    public void loadFinanceInfo() {
        // With no view there is nothing to build the API service from, so no request is sent.
        if(!isViewAttached()) {
            return;
        }
        // The view is captured here because the callback runs later, after this method has
        // returned.
        final FinanceView view = getView();
        view.createApiService()
                .getFinanceInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultResponse) {
                handleFinanceInfo((GetFinanceInfoResultResponse) resultResponse);
            }

            public void handleFinanceInfo(GetFinanceInfoResultResponse resultResponse) {
                // The response arrives asynchronously and the screen may have detached in the
                // meantime, so the view is checked again before use.
                if(!isViewAttached()) {
                    return;
                }
                view.showFinanceInfo(resultResponse.getData());
            }

            @Override
            public void onError(int errorCode, String message) {
                if(!isViewAttached()) {
                    return;
                }
                // A finance info failure is shown only as a toast with the server message, and the
                // view itself is left unchanged.
                Application.showToast(message);
            }
        });
    }

    @Override
    public void checkWithdraw2() {
        if(!isViewAttached()) {
            return;
        }
        final FinanceView view = getView();
        view.createApiService()
                .checkWithdraw(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultResponse) {
                handleWithdraw((CheckWithdrawResultResponse) resultResponse);
            }

            public void handleWithdraw(CheckWithdrawResultResponse resultResponse) {
                if(!isViewAttached()) {
                    return;
                }
                // Only the hasWithdraw flag from the response data is passed on, as a plain
                // boolean.
                view.showWithdrawStatus(resultResponse.getData().isHasWithdraw());
            }

            @Override
            public void onError(int errorCode, String message) {
                if(!isViewAttached()) {
                    return;
                }
            }
        });
    }
}
