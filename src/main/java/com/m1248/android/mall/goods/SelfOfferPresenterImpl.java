/*
 * Extends the Goods list presenter with batch actions on self-offered goods. Each action runs the
 * same steps in order: check that the view is attached, get the API service from the view, show a
 * wait dialog, send the ids as one Gson JSON array string with the access token and user id, then
 * hide the dialog in either callback. On success the original ids array goes back to the matching
 * view method so the list can update locally; on failure the server message is shown as a toast.
 * Each callback checks that the view is still attached before it touches the view.
 */
package com.m1248.android.mall.goods;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.response.PutawayResultResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.Goods;

public class SelfOfferPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, SelfOfferView> implements SelfOfferPresenter {

    @Override
    public void soldOut(final long[] ids) {
        if(!isViewAttached()) return;
        final SelfOfferView view=getView();
        ApiService apiService=view.createApiService();
        view.showWaitDialog();
        // Of the three calls in this class, only this one passes the extra value 10. Gson turns a
        // long[] such as {3, 7} into the string [3,7].
        apiService.goodsSoldOut4SelfOffer(Application.getAccessToken(), Application.getCurrentUserId(),10, new Gson().toJson(ids))
               .enqueue(new BaseCallbackClient() {
                   @Override
                   public void onSuccess(ResultClient client) {
                       // The cast relies on the callback delivering an EmptyResultClientResponse
                       // for this call; its content is never read.
                       onSoldOutResponse((EmptyResultClientResponse)client);
                   }

                   public void onSoldOutResponse(EmptyResultClientResponse response){
                       if(!isViewAttached()) return;
                       view.hideWaitDialog();
                       // The same ids that were sent are passed on, because the server reply does
                       // not say which items changed.
                       view.showSoldOut(ids);
                   }

                   @Override
                   public void onError(int code, String message) {
                       if(!isViewAttached()) return;
                       Application.showToast(message);
                       view.hideWaitDialog();
                   }
               });
    }

    @Override
    public void deleteSelfOffer(final long[] ids) {
        if(!isViewAttached()) return;
        final SelfOfferView view=getView();
        // The ids parameter is final so the anonymous callback can pass it to showDeleted.
        ApiService apiService=view.createApiService();
        view.showWaitDialog();
        apiService.goodsDelete4SelfOffer(Application.getAccessToken(), Application.getCurrentUserId(), new Gson().toJson(ids))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        onDeleteResponse((EmptyResultClientResponse)client);
                    }

                    public void onDeleteResponse(EmptyResultClientResponse response){
                        if(!isViewAttached()) return;
                        view.hideWaitDialog();
                        view.showDeleted(ids);
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached()) return;
                        Application.showToast(message);
                        view.hideWaitDialog();
                    }
                });
    }

    @Override
    public void putawaySelfOffer(final long[] ids) {
        if(!isViewAttached()) return;
        final SelfOfferView view=getView();
        ApiService apiService=view.createApiService();
        view.showWaitDialog();
        apiService.goodsPutaway4SelfOffer(Application.getAccessToken(), Application.getCurrentUserId(), new Gson().toJson(ids))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        // The reply is cast to PutawayResultResponse, but as with the other
                        // actions, only its arrival is used.
                        onPutawayResponse((PutawayResultResponse)client);
                    }

                    public void onPutawayResponse(PutawayResultResponse response){
                        if(!isViewAttached()) return;
                        view.hideWaitDialog();
                        view.showPutaway(ids);
                    }

                    @Override
                    public void onError(int code, String message) {
                       if(!isViewAttached()) return;
                       Application.showToast(message);
                       view.hideWaitDialog();
                   }
                });
    }
}
