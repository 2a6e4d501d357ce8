/*
 * Loads one community product's detail and, separately, the coupons of the shop behind a coupon.
 * Both calls read the current view once, send the request with the app's access token and user id,
 * and drop the result if the view has detached by the time the callback runs. Only the detail load
 * drives the loading, content and error states; the shop coupon load adds to the page when it
 * succeeds and changes nothing when it fails.
 */
package com.m1248.android.mall.mvp.community;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.response.GetCommunityProductDetailResultResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.model.community.Coupon;
import com.m1248.android.mall.model.community.ShopCoupon;

public class DetailPresenterImpl extends MvpBasePresenter<DetailView> implements DetailPresenter {

    @Override
    public void loadProductDetail(boolean refresh, int communityProductId) {
        if (!isViewAttached()) {
            return;
        }
        final DetailView view = getView();
        // Without refresh the current screen stays visible until the detail arrives; showContent
        // follows either way.
        if (refresh) {
            view.showLoading();
        }
        view.createApiService().getCommunityProductDetail(communityProductId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showProductDetail(((GetCommunityProductDetailResultResponse) result).getData());
                view.showContent();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message, code);
            }
        });
    }

    /**
     * coupon must not be null, since its shop id is read before any request; no wait dialog is
     * shown for this background load.
     */
    @Override
    public void loadShopCoupons(Coupon coupon) {
        if (!isViewAttached()) {
            return;
        }
        final DetailView view = getView();
        view.createApiService().getShopCoupons(coupon.getShopId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the items of the returned page are passed on; the page's other fields are
                // not used.
                GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopCoupon>> response = (GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopCoupon>>) result;
                view.showShopCoupons(response.getData().getLoadItems());
            }

            @Override
            public void onError(int code, String message) {
                // Without the shop's coupons the detail stays as it is.
            }
        });
    }
}
