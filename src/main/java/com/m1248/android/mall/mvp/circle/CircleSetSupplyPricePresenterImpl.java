/*
 * Backs the supply price editing screen with four requests, each sent with the current token and
 * user id. requestProductEdit loads the editable data and moves the view to content or error.
 * submitSupplyPrice serializes both SKU lists to JSON and reports the saved community product's
 * id. removeProduct and stopSupply act on a community product id and report plain success. All but
 * the load show a wait dialog, and every callback returns early once the view has detached.
 */
package com.m1248.android.mall.mvp.circle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCircleProductEditResultResponse;
import com.m1248.android.mall.api.response.SaveCircleSetSupplyResultResponse;
import com.m1248.android.model.circle.CircleBatchSku;
import com.m1248.android.model.circle.CircleDistributeSku;

import java.util.List;

public class CircleSetSupplyPricePresenterImpl extends MvpBasePresenter<CircleSetSupplyPriceView> implements CircleSetSupplyPricePresenter {

    @Override
    public void requestProductEdit(int type, long productId, int communityProductId, int circleId) {
        if (!isViewAttached()) {
            return;
        }
        final CircleSetSupplyPriceView view = getView();
        // No wait dialog here; the load relies on BaseView's content and error states instead.
        view.createApiService().getCircleProductEdit(type, productId, communityProductId, circleId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.onProductLoaded(((GetCircleProductEditResultResponse) result).getData());
                view.showContent();
                view.executeOnLoadFinish();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // The error code goes with the message so the view can choose how to present the
                // failure.
                view.showError(message, code);
                view.executeOnLoadFinish();
            }
        });
    }

    @Override
    public void submitSupplyPrice(int type, int circleId, long productId, List<CircleDistributeSku> distributeSkus, List<CircleBatchSku> batchSkus) {
        if (!isViewAttached()) {
            return;
        }
        final CircleSetSupplyPriceView view = getView();
        // Both lists are sent whatever the type, each as a JSON array through Gson; an empty list
        // becomes [] and a null list becomes the JSON literal null.
        Gson gson = new Gson();
        view.showWaitDialog();
        view.createApiService().saveCircleSupplyPrice(type, circleId, productId, gson.toJson(distributeSkus), gson.toJson(batchSkus),
                Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // Only the saved model's id from the reply's data is passed on to the view.
                view.onPublishSuccess(((SaveCircleSetSupplyResultResponse) result).getData().getModel().getId());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // On failure only the dialog closes and a toast appears; nothing is retried.
                Application.showToast(message);
            }
        });
    }

    @Override
    public void removeProduct(int type, int communityProductId) {
        if (!isViewAttached()) {
            return;
        }
        final CircleSetSupplyPriceView view = getView();
        view.showWaitDialog();
        // Uses the same removal endpoint as the list screen, but with a community product id
        // passed directly instead of a product object.
        view.createApiService().removeCircleProduct(type, communityProductId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // onDeleteSuccess takes no argument because the screen handles the single product
                // whose id was sent.
                view.onDeleteSuccess();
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

    @Override
    public void stopSupply(int type, int communityProductId) {
        if (!isViewAttached()) {
            return;
        }
        final CircleSetSupplyPriceView view = getView();
        view.showWaitDialog();
        // Mirrors removeProduct with the stop-supply endpoint and reports through
        // onStopSupplySuccess.
        view.createApiService().stopCircleSupply(type, communityProductId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onStopSupplySuccess();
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
