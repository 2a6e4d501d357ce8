/*
 * Runs the delete, start and stop actions on a wholesale product, on top of the inherited paged
 * list loading. Each action follows one pattern. It captures the attached view, builds an API
 * client from it, shows a wait dialog and sends the request with the current access token and user
 * id. When the callback arrives, it hides the dialog and either notifies the view with the same
 * product object or toasts the server error message. No list reload happens here; the view decides
 * how to react to each notification.
 */
package com.m1248.android.mall.wholesale;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.wholesale.WholesaleProduct;

public class WholesaleProductPresenter extends BaseListPresenterImpl<GetBaseListPageResultV2<WholesaleProduct>, GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>>, WholesaleProductCallbackView> implements WholesaleProductView {

    @Override
    public void deleteProduct(final WholesaleProduct wholesaleProduct) {
        // Without an attached view there is no source for the API client, so the call does
        // nothing.
        if(!isViewAttached()){
            return;
        }
        // The view is captured once, so the callbacks act on this same instance after the request
        // returns.
        final WholesaleProductCallbackView callbackView=getView();
        final ApiService apiService=callbackView.createApiService();
        callbackView.showWaitDialog();
        // The delete endpoint takes the ids as a JSON array of quoted strings; a product with id
        // 42 is sent as ["42"].
        apiService.deleteWholesaleProduct(String.format("[\"%d\"]",wholesaleProduct.getId()), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient obj) {
                // The success body is cast to EmptyResultClientResponse and its contents are never
                // read; only its arrival matters.
                handleResponse((EmptyResultClientResponse) obj);
            }

            public void handleResponse(EmptyResultClientResponse response){
                // If the view was detached while the request was in flight, the callback returns
                // at once and the wait dialog is not hidden.
                if (!isViewAttached()){
                    return;
                }
                callbackView.hideWaitDialog();
                callbackView.onProductDeleted(wholesaleProduct);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()){
                    return;
                }
                callbackView.hideWaitDialog();
                Application.showToast(errorMessage);
            }
        });
    }

    @Override
    public void startProduct(final WholesaleProduct wholesaleProduct) {
        if(!isViewAttached()){
            return;
        }
        final WholesaleProductCallbackView callbackView=getView();
        final ApiService apiService=callbackView.createApiService();
        callbackView.showWaitDialog();
        // Start and stop pass the raw product id rather than the JSON array string used for
        // delete, and otherwise follow the delete flow.
        apiService.startWholesaleProduct(wholesaleProduct.getId(),Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient obj) {
                handleResponse((EmptyResultClientResponse) obj);
            }

            public void handleResponse(EmptyResultClientResponse response){
                if (!isViewAttached()){
                    return;
                }
                callbackView.hideWaitDialog();
                callbackView.onProductStarted(wholesaleProduct);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()){
                    return;
                }
                callbackView.hideWaitDialog();
                Application.showToast(errorMessage);
            }
        });
    }

    @Override
    public void stopProduct(final WholesaleProduct wholesaleProduct) {
        if(!isViewAttached()){
            return;
        }
        final WholesaleProductCallbackView callbackView=getView();
        final ApiService apiService=callbackView.createApiService();
        callbackView.showWaitDialog();
        // Same flow as start, ending in onProductStopped.
        apiService.stopWholesaleProduct(wholesaleProduct.getId(),Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient obj) {
                handleResponse((EmptyResultClientResponse) obj);
            }

            public void handleResponse(EmptyResultClientResponse response){
                if (!isViewAttached()){
                    return;
                }
                callbackView.hideWaitDialog();
                callbackView.onProductStopped(wholesaleProduct);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()){
                    return;
                }
                callbackView.hideWaitDialog();
                Application.showToast(errorMessage);
            }
        });
    }
}
