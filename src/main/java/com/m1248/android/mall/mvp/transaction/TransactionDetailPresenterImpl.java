/*
 * Loads one order's detail from the API with the current access token and user id, then routes the
 * outcome to TransactionDetailView: the order and its goods on success, the server's message and
 * code on failure.
 */
package com.m1248.android.mall.mvp.transaction;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetOrderDetailResultResponse;
import com.m1248.android.mall.api.result.GetOrderDetailResult;

/**
 * A transaction is one sold order, loaded by its serial number.
 */
public class TransactionDetailPresenterImpl extends MvpBasePresenter<TransactionDetailView> implements TransactionDetailPresenter {

    @Override
    public void requestDetail(String orderNo) {
        // Without an attached view there is no ApiService to build the request from, so the call
        // is dropped.
        if (!isViewAttached()) {
            return;
        }
        final TransactionDetailView view = getView();
        view.createApiService().getOrderDetail(orderNo, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // The reply can arrive after the screen has gone, and view was captured before the
                // call, so this check keeps a detached view from being driven.
                if (!isViewAttached()) {
                    return;
                }
                GetOrderDetailResult data = ((GetOrderDetailResultResponse) result).getData();
                view.showOrder(data.getOrder(), data.getProductList());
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
