/*
 * Loads the current user's shop management record and hands it to the view in two parts, the shop
 * itself and the full record. Along the way it moves the view from loading to either content or
 * error.
 */
package com.m1248.android.mall.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetShopMgrResultResponse;
import com.m1248.android.model.shop.Shop;

public class ShopMgrPresenterImpl extends MvpBasePresenter<ShopMgrView> implements ShopMgrPresenter {
    /**
     * Set from each successful response.
     */
    private Shop shop;
    @Override
    public void loadShop() {
        if(!isViewAttached())
            return;
        final ShopMgrView view = getView();
        // The loading state is shown before the request, so the later content or error call
        // replaces it.
        view.showLoading();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.getShopMgr(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleShopMgrResponse((GetShopMgrResultResponse) result);
                    }

                    public void handleShopMgrResponse(GetShopMgrResultResponse response) {
                        if(!isViewAttached())
                            return;
                        shop = response.getData().getShop();
                        // The shop and the full record are delivered before showContent, so the
                        // view already has data when it becomes visible.
                        view.onShopLoaded(response.getData().getShop());
                        view.onShopMgrLoaded(response.getData());
                        view.showContent();
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached())
                            return;
                        // The server's message and code go to the view's error state.
                        view.showError(message, code);
                    }
                });
    }
}
