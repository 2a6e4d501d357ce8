/*
 * Cancels the proxy setting of one goods item from a paged list, behind a wait dialog. On success
 * the same goods object that was passed in is handed back to the view; on failure only a toast
 * appears.
 */
package com.m1248.android.mall.mvp.proxy;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetProxySettingGoodsListResult;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.ProxySettingGoods;

/**
 * List loading comes from BaseListPresenterImpl.
 */
public class ProxyGoodsListPresenterImpl extends BaseListPresenterImpl<GetProxySettingGoodsListResult, GetBaseListResultClientResponse<GetProxySettingGoodsListResult>, ProxyGoodsListView> implements ProxyGoodsListPresenter {

    @Override
    public void cancelProxy(final ProxySettingGoods goods) {
        if (!isViewAttached()) {
            return;
        }
        final ProxyGoodsListView view = getView();
        view.showWaitDialog();
        // goods must not be null, since its id is read before the request is sent; the callback
        // keeps the reference to report which item was canceled.
        view.createApiService().cancelProxySetting(goods.getId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onProxyCanceled(goods);
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // The list is not reloaded on either path.
                Application.showToast(message);
            }
        });
    }
}
