/*
 * When a group is selected, sends a request that cancels every tag on that product. A wait dialog
 * stays up while the request runs, and GoodsTagCancelView is told when it succeeds.
 */
package com.m1248.android.mall.goods;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;

import retrofit2.Call;

public class GoodsTagCancelPresenterImpl extends MvpBasePresenter<GoodsTagCancelView> implements GoodsGroupSelection {
    // Cancels all tags of the given goods item
    @Override
    public void selectGroup(long productId) {
        // The view is read once here, and both callbacks use this same reference.
        final GoodsTagCancelView view = getView();
        // The request carries the product id plus the access token and user id held by
        // Application.
        Call<EmptyResultClientResponse> call = view.createApiService().getCancelAllGoodsTags(productId, Application.getAccessToken(),Application.getCurrentUserId());
        view.showWaitDialog();
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleCancelSuccess((EmptyResultClientResponse) response);
            }

            public void handleCancelSuccess(EmptyResultClientResponse response) {
                // Returns early when the view has detached, so no dialog or toast is touched.
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(R.string.cancel_success);
                view.onGoodsTagsCancelled();
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
            }
        });
    }
}
