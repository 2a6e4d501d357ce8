/*
 * Drives the proxy-setting screen: each request method checks that a view is attached, builds its
 * API call from the view's service with the stored access token and user id, and answers through
 * view callbacks. requestGoods keeps the fetched goods in a field that getGoods and getMarketPrice
 * read, so those give null and 0 until that call succeeds. requestProxySettingInfo fills the
 * screen, while submitProxySetting and cancelProxy wrap their calls in a wait dialog that both
 * outcomes close when the view is still attached. requestSetPrice sends nothing; it only passes
 * its arguments on to the view's price dialog.
 */
package com.m1248.android.mall.mvp.proxy;

import android.widget.EditText;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetGoodsDetailResultResponse;
import com.m1248.android.mall.api.response.GetProxySettingGoodsInfoResultResponse;
import com.m1248.android.mall.api.result.GetProxySettingGoodsInfoResult;
import com.m1248.android.model.Goods;
import com.m1248.android.model.ProxySettingGoods;
import com.m1248.android.model.SubmitProxySettingGoodsSku;

import java.util.List;

public class ProxySettingPresenterImpl extends MvpBasePresenter<ProxySettingView> implements ProxySettingPresenter {
    /**
     * Set only by the success callback of requestGoods; stays null when that call fails, and a
     * later success replaces it.
     */
    private Goods goods;

    @Override
    public void requestGoods(int productId) {
        if (!isViewAttached()) {
            return;
        }
        final ProxySettingView view = getView();
        // The goods are stored whether or not the view is still attached; only the error branch
        // checks the view before toasting.
        view.createApiService().getGoodsDetail(productId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                goods = ((GetGoodsDetailResultResponse) result).getData().getProduct();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                Application.showToast(message);
            }
        });
    }

    @Override
    public Goods getGoods() {
        return goods;
    }

    @Override
    public int getMarketPrice() {
        // Falls back to 0 while no goods are loaded, for example before requestGoods succeeds or
        // after it failed.
        return goods != null ? goods.getMarketPrice() : 0;
    }

    @Override
    public boolean isSoldOnOtherChannels(Goods goods) {
        // Expects a non-null argument, since it reads the given goods and not the stored field;
        // any one of the three flags makes it true.
        return goods.isPartnerProduct() || goods.isVipProduct() || goods.isWholesaleGoods();
    }

    @Override
    public void requestProxySettingInfo(boolean firstLoad, int productId) {
        if (!isViewAttached()) {
            return;
        }
        final ProxySettingView view = getView();
        // Only the first load switches to the loading state; a later refresh skips it.
        if (firstLoad) {
            view.showLoading();
        }
        view.createApiService().getProxySettingGoodsInfo(productId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showProductInfo(((GetProxySettingGoodsInfoResultResponse) result).getData());
                view.showContent();
                // executeOnLoadFinish runs on both outcomes, after the content or the error has
                // been shown.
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
    public void requestSetPrice(GetProxySettingGoodsInfoResult info, ProxySettingGoods.AgentProduct product, boolean isRetailPrice, EditText etEarn, int index) {
        if (!isViewAttached()) {
            return;
        }
        getView().showSetPriceDialog(product, isRetailPrice, etEarn, index);
    }

    @Override
    public void submitProxySetting(boolean agent, int id, int shopId, List<SubmitProxySettingGoodsSku> skus) {
        if (!isViewAttached()) {
            return;
        }
        final ProxySettingView view = getView();
        view.showWaitDialog();
        // The SKU list goes to the server as one JSON string built by Gson; agent, id and shopId
        // are passed through as given.
        view.createApiService().saveProxySetting(agent, id, shopId, new Gson().toJson(skus), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onSetPriceSuccess();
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
    public void cancelProxy(int id) {
        if (!isViewAttached()) {
            return;
        }
        final ProxySettingView view = getView();
        view.showWaitDialog();
        // Same wait-dialog handling as submitProxySetting: hidden on either outcome, errors shown
        // as a toast, success reported through onCancelPriceSuccess.
        view.createApiService().cancelProxySetting(id, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onCancelPriceSuccess();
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
