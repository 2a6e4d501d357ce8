/*
 * Loads and saves the community shop configuration. Loading fetches the config, stores it in
 * Application, passes it to the view, and ends with executeOnLoadFinish on both success and
 * failure. Saving serializes the config part and the delivery time list as two separate JSON
 * strings. Once the server accepts them, the submitted object is stored as the current config.
 * Both paths drop replies that arrive after the view detached.
 */
package com.m1248.android.mall.presenter.shop;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCommunityShopConfigResultResponse;

public class ShopDeliveryPresenterImpl extends MvpBasePresenter<ShopDeliveryView> implements ShopDeliveryPresenter {

    @Override
    public void loadShopConfig(boolean requestFromServer) {
        if (!isViewAttached()) {
            return;
        }
        final ShopDeliveryView view = getView();
        // This flag changes only the state shown before the request, never the request itself.
        if (requestFromServer) {
            view.showLoading();
        }
        view.createApiService().getCommunityShopConfig(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                GetCommunityShopConfigResult config = ((GetCommunityShopConfigResultResponse) result).getData();
                // Other screens read the stored config, so it is kept in step with the server.
                Application.setCommunityShopConfig(config);
                view.onShopConfigLoaded(config);
                view.showContent();
                // executeOnLoadFinish runs last on both outcomes, after the content or error state
                // has been set.
                view.executeOnLoadFinish();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message, code);
                // The stored config is left unchanged when loading fails.
                view.executeOnLoadFinish();
            }
        });
    }

    @Override
    public void submitShopConfig(final GetCommunityShopConfigResult config) {
        if (!isViewAttached()) {
            return;
        }
        final ShopDeliveryView view = getView();
        view.showWaitDialog();
        // Two Gson calls serialize the two parts separately, so the server receives them as two
        // parameters rather than one object.
        view.createApiService().saveCommunityShopConfig(new Gson().toJson(config.getConfig()), new Gson().toJson(config.getDeliveryTimeList()), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // The locally held config object is stored, because the save reply's data is never
                // read.
                Application.setCommunityShopConfig(config);
                Application.showToast("保存成功~");
                view.onSubmitSucceeded();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // On failure the stored config keeps its previous value and the view gets no
                // callback.
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
