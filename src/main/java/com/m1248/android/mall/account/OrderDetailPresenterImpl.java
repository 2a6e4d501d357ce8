/*
 * Loads a single order's detail for the current user and drives the view through a loading, then
 * content or error, cycle. It calls showLoading first, enqueues getOrderDetail with the order id,
 * token and user id, and then ends in either showOrderDetail plus showContent or showError. Each
 * callback checks again that the view is still attached before using it.
 */
package com.m1248.android.mall.account;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetOrderDetailResultResponse;

public class OrderDetailPresenterImpl extends MvpBasePresenter<OrderDetailView> implements OrderDetailPresenter{


    @Override
    public void loadOrderDetail(final String orderId) {
        if(!isViewAttached()){
            return;
        }
        // Loading is shown before the request so that exactly one of showContent or showError
        // later replaces it.
        getView().showLoading();
        final OrderDetailView view = getView();
        view.createApiService().getOrderDetail(orderId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultResponse) {
                handleOrderDetail((GetOrderDetailResultResponse) resultResponse);
            }

            public void handleOrderDetail(GetOrderDetailResultResponse resultResponse) {
                if(!isViewAttached()) {
                    return;
                }
                // The order and its product list both come from the same response data object and
                // are handed over together.
                view.showOrderDetail(resultResponse.getData().getOrder(), resultResponse.getData().getProductList());
                view.showContent();
            }

            @Override
            public void onError(int errorCode, String message) {
                if(!isViewAttached()) {
                    return;
                }
                // The error message and code go straight to the view's error state.
                view.showError(message, errorCode);
            }
        });
    }
}
