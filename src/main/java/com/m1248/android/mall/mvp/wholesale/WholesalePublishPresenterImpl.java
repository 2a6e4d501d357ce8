/*
 * Loads and saves the wholesale settings of one product. Two requests fill the fields editResult
 * and preDataResult. Each success stores its result and calls showWhenComplete, which hands both
 * results to the view only once neither is null. submit serializes the two SKU lists to JSON and
 * saves them under the given type.
 */
package com.m1248.android.mall.mvp.wholesale;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetGoodsPublishPreDataResultResponse;
import com.m1248.android.mall.api.response.GetWholesaleEditResultReponse;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.api.result.GetWholesaleEditResult;
import com.m1248.android.mall.model.wholesale.BaseSubmit;

import java.util.List;

/**
 * The edit data and the publish data are requested side by side; the view gets them together when
 * the later one arrives.
 */
public class WholesalePublishPresenterImpl extends MvpBasePresenter<WholesalePublishView> implements WholesalePublishPresenter {
    /**
     * Null while its request is pending or after it failed; requestEditData clears it before
     * sending.
     */
    private GetWholesaleEditResult editResult;
    /**
     * Follows the same rule as editResult, but is cleared by requestPreData.
     */
    private GetGoodsPublishPreDataResult preDataResult;

    @Override
    public void requestEditData(long productId) {
        if (!isViewAttached()) {
            return;
        }
        // Clearing first stops a stale result from an earlier load from being shown together with
        // fresh pre data.
        editResult = null;
        final WholesalePublishView view = getView();
        view.createApiService().getWholesaleEditInfo(productId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // The result is stored without an attach check so that it is kept;
                // showWhenComplete checks for the view before touching it.
                editResult = ((GetWholesaleEditResultReponse) result).getData();
                showWhenComplete();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // If one request fails, its field stays null and showWhenComplete never shows the
                // content. If both fail, showError and executeOnLoadFinish run twice.
                view.showError(message, code);
                view.executeOnLoadFinish();
            }
        });
    }

    @Override
    public void requestPreData(long productId) {
        if (!isViewAttached()) {
            return;
        }
        preDataResult = null;
        final WholesalePublishView view = getView();
        view.createApiService().getGoodsPublishPreDataEdit(productId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                preDataResult = ((GetGoodsPublishPreDataResultResponse) result).getData();
                showWhenComplete();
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

    private void showWhenComplete() {
        // Example: pre data arrives first while editResult is still null, so this returns. When
        // the edit data arrives, both fields are set and the view is shown.
        if (!isViewAttached() || editResult == null || preDataResult == null) {
            return;
        }
        WholesalePublishView view = getView();
        view.showEditData(editResult, preDataResult);
        view.showContent();
        view.executeOnLoadFinish();
    }

    @Override
    public void submit(final int type, long productId, List<BaseSubmit> skus, List<BaseSubmit> secondSkus) {
        if (!isViewAttached()) {
            return;
        }
        final WholesalePublishView view = getView();
        Gson gson = new Gson();
        view.showWaitDialog();
        // Gson writes a null list as the text null and an empty list as [].
        view.createApiService().saveWholesaleInfo(type, productId, gson.toJson(skus), gson.toJson(secondSkus), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // type is passed back as given, so the view learns which kind of save succeeded.
                view.onPublishSuccess(type);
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
