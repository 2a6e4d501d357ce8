/*
 * Loads, saves and deletes the fire sale set on one product, each as a single asynchronous request
 * with the app's access token and user id. The detail load moves the screen between content and
 * error, while save and delete wrap their request in a wait dialog and report failure only as a
 * toast. No state is kept between calls; every result goes straight to the view and is dropped if
 * the view has detached.
 */
package com.m1248.android.mall.mvp.firesale;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetFireSaleDetailResultResponse;
import com.m1248.android.mall.api.response.SaveFireSaleResultResponse;
import com.m1248.android.model.firesale.FireSaleBatch;

public class FireSaleSetPricePresenterImpl extends MvpBasePresenter<FireSaleSetPriceView> implements FireSaleSetPricePresenter {

    @Override
    public void loadDetail(long productId) {
        if (!isViewAttached()) {
            return;
        }
        final FireSaleSetPriceView view = getView();
        view.createApiService().getFireSaleDetail(productId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showDetail(((GetFireSaleDetailResultResponse) result).getData());
                view.showContent();
                // executeOnLoadFinish runs on both outcomes, after the content or error state is
                // set.
                view.executeOnLoadFinish();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message, code);
                view.executeOnLoadFinish();
            }
        });
    }

    @Override
    public void submitBatch(FireSaleBatch batch) {
        if (!isViewAttached()) {
            return;
        }
        final FireSaleSetPriceView view = getView();
        view.showWaitDialog();
        // The batch is flattened into fields: its id, product id, grouped sold count and grouping
        // minutes go as they are, and its SKU list goes as one JSON string built by Gson.
        view.createApiService().saveFireSale(batch.getId(), batch.getProductId(), batch.getGroupedSoldCount(), batch.getGroupingMinutes(),
                new Gson().toJson(batch.getSkuList()), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // The model returned by the server, not the submitted batch, is handed to the
                // view.
                view.onPublishSuccess(((SaveFireSaleResultResponse) result).getData().getModel());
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
    public void deleteFireSale(long productId) {
        if (!isViewAttached()) {
            return;
        }
        final FireSaleSetPriceView view = getView();
        view.showWaitDialog();
        // Deletion is keyed by product id alone, the same kind of id that loadDetail takes.
        view.createApiService().deleteFireSaleByProduct(productId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onRemoveSuccess();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // On failure the view is told nothing beyond the toast, so it keeps its current
                // state.
                Application.showToast(message);
            }
        });
    }
}
