/*
 * Feeds the community shop home page from three independent requests: banners, coupon categories
 * and the current user's shop info. They can run in any order and each updates its own part of the
 * view; only the shop info request switches the page between content and error. The currentUser
 * field is the one piece of shared state: setCurrentUser seeds it, a successful shop info request
 * replaces it, and a failed one reads it to decide whether the failure may blank the page.
 */
package com.m1248.android.mall.mvp.community;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCommunityBannerReponse;
import com.m1248.android.mall.api.response.GetCouponCategoryResultResponse;
import com.m1248.android.mall.api.response.GetCurrentUserResultResponse;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.model.community.CouponCategory;

import java.util.ArrayList;
import java.util.List;

public class ShopIndexPresenterImpl extends MvpBasePresenter<ShopIndexView> implements ShopIndexPresenter {
    /**
     * Null until setCurrentUser or a successful shop info request sets it; call setCurrentUser
     * before requestShopInfo so that a known user survives a failed refresh.
     */
    private GetCurrentUserResult currentUser;

    @Override
    public void setCurrentUser(GetCurrentUserResult user) {
        this.currentUser = user;
    }

    @Override
    public void requestBanners() {
        if (!isViewAttached()) {
            return;
        }
        final ShopIndexView view = getView();
        view.createApiService().getCommunityBanners(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showBanners(((GetCommunityBannerReponse) result).getData().getBanners());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // No banners hides the banner area.
                view.showBanners(null);
            }
        });
    }

    @Override
    public void requestCouponCategories() {
        if (!isViewAttached()) {
            return;
        }
        final ShopIndexView view = getView();
        view.createApiService().getCouponCategories(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // A null list becomes an empty one; either way the view gets a fresh ArrayList
                // rather than the response's own list.
                List<CouponCategory> list = ((GetCouponCategoryResultResponse) result).getData().getCatCodeArr();
                // The view puts its "recommend" entry in front, so it needs a list it can change.
                view.showCouponCategories(list != null ? new ArrayList<>(list) : new ArrayList<CouponCategory>());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // A failed category load only shows a toast; any categories already shown stay.
                Application.showToast(message);
            }
        });
    }

    @Override
    public void requestShopInfo() {
        if (!isViewAttached()) {
            return;
        }
        final ShopIndexView view = getView();
        view.createApiService().getCurrentUserInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // The field is replaced even if the server data is null, in which case a later
                // failure shows the error view.
                currentUser = ((GetCurrentUserResultResponse) result).getData();
                view.showUserInfo(currentUser);
                view.showContent();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // With a user already shown the page stays; otherwise the error replaces it.
                if (currentUser != null) {
                    Application.showToast(message);
                } else {
                    view.showError(message, code);
                }
            }
        });
    }
}
