/*
 * Sends one consignment request for a goods item and reports the result to an attached
 * GoodsConsignmentView, which also supplies the API service and the wait dialog. The dialog is
 * shown before the request is queued and is hidden on both success and error.
 */
package com.m1248.android.mall.goods;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SKUSpecs;

import java.util.List;

public class GoodsConsignmentPresenterImpl extends MvpBasePresenter<GoodsConsignmentView> implements GoodsConsignmentPresenter {

    @Override
    public void consignGoods(Goods goods, List<SKUSpecs> skuSpecsList) {
        if(!isViewAttached()) return;
        final GoodsConsignmentView view=getView();
        view.showWaitDialog();
        // The SKU spec list goes out as a single Gson JSON string, together with the stored access
        // token and the current user id.
        view.createApiService(ApiService.class).setConsignment(goods.getId(),
                new Gson().toJson(skuSpecsList),
                Application.getAccessToken(), Application.getCurrentUserId(),50).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                onConsignResponse((EmptyResultClientResponse)client);
            }

            public void onConsignResponse(EmptyResultClientResponse response){
                // The response body is never read; its arrival alone counts as success.
                if(!isViewAttached()) return;
                view.hideWaitDialog();
                view.onConsignSuccess();
            }

            @Override
            public void onError(int code, String message) {
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
