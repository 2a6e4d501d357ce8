/*
 * Drives a product's price editing: it loads the product's publish data, loads and keeps its SKU
 * list, and saves edited SKUs. The kept SKU list is the only state; getMaxRetailPrice reads it
 * synchronously, so it answers 0 until requestSkuList has succeeded once, then answers from the
 * latest successful load. Every request sends the app's access token and user id, and view
 * callbacks are skipped once the view has detached.
 */
package com.m1248.android.mall.mvp.goods;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetGoodsPublishPreDataResultResponse;
import com.m1248.android.mall.api.response.GetGoodsSkuListResultResponse;
import com.m1248.android.mall.api.result.GetGoodsSkuListResult;
import com.m1248.android.mall.model.SaveSkuItem;
import com.m1248.android.model.SKU;

import java.util.List;

public class EditPricePresenterImpl extends MvpBasePresenter<EditPriceView> implements EditPricePresenter {
    /**
     * Last SKU list loaded successfully; a failed reload keeps the previous one.
     */
    private GetGoodsSkuListResult skuListResult;

    @Override
    public void requestPublishPreData(long productId) {
        if (!isViewAttached()) {
            return;
        }
        final EditPriceView view = getView();
        view.createApiService().getGoodsPublishPreDataEdit(productId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showPublishPreData(((GetGoodsPublishPreDataResultResponse) result).getData());
                view.showContent();
                // executeOnLoadFinish runs on both outcomes, after content or error is shown.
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
    public void requestSkuList(long productId) {
        if (!isViewAttached()) {
            return;
        }
        final EditPriceView view = getView();
        view.createApiService().getGoodsSkuList(productId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // Stored before the attachment check, so the price lookup works even if the view
                // detached while the request ran.
                skuListResult = ((GetGoodsSkuListResultResponse) result).getData();
                if (!isViewAttached()) {
                    return;
                }
                view.onSkuListLoaded(skuListResult);
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // A failed SKU load leaves the stored list and the screen as they were, apart from
                // the toast.
                Application.showToast(message);
            }
        });
    }

    @Override
    public int getMaxRetailPrice(String specs) {
        // Returns the price of the first SKU whose specs equal the argument; for example, with
        // SKUs A at 1200 and B at 1500, B gives 1500, while C, null specs or no loaded list gives
        // 0.
        if (skuListResult == null || skuListResult.getSkuList() == null || specs == null) {
            return 0;
        }
        for (SKU sku : skuListResult.getSkuList()) {
            if (specs.equals(sku.getSpecs())) {
                return sku.getPrice();
            }
        }
        return 0;
    }

    @Override
    public void saveSkuList(List<SaveSkuItem> skus) {
        if (!isViewAttached()) {
            return;
        }
        final EditPriceView view = getView();
        view.showWaitDialog();
        // All edited SKUs are sent together as one JSON array string built by Gson.
        view.createApiService().saveGoodsSkuList(new Gson().toJson(skus), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // The response data is passed to the view as is, without a cast.
                view.onSaveSuccess(result.getData());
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
