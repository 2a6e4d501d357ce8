/*
 * Loads the parts of the main shop page: the current user, finance info, shop management data,
 * store summary and the shop itself, each with its own request and view callback. loadUser and
 * loadShop also store what they fetch in Application, and loadUser replaces the user held here,
 * which getShopMode reads; bindUser sets that user directly. Every request returns at once when no
 * view is attached and drops its answer if the view has gone by then. loadShopMgr and loadShop
 * call the same endpoint but pass the view different parts of the answer.
 */
package com.m1248.android.mall.mvp.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCurrentUserResultResponse;
import com.m1248.android.mall.api.response.GetFinanceInfoResultResponse;
import com.m1248.android.mall.api.response.GetShopMgrResultResponse;
import com.m1248.android.mall.api.response.GetStoreDataTotalSummaryResultResponse;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.model.shop.Shop;

/**
 * The main shop page loads its parts independently; a failed part only toasts and leaves the
 * others shown.
 */
public class MainShopPresenterImpl extends MvpBasePresenter<MainShopView> implements MainShopPresenter {
    /**
     * The user getShopMode works from; null until bindUser or a successful loadUser sets it.
     */
    private GetCurrentUserResult user;

    @Override
    public void bindUser(GetCurrentUserResult user) {
        // Stores the reference as given and sends no request; a null argument makes getShopMode
        // return 0.
        this.user = user;
    }

    @Override
    public int getShopMode() {
        // Examples: no user or no current user gives 0; a partner shop id of 7 in the extend data
        // gives -1; missing extend data or an id of 0 gives 1.
        if (user == null || user.getCurrentUser() == null) {
            return 0;
        }
        // A user whose extend data names a partner shop runs that partner shop.
        if (user.getCurrentUser().getExtendData() != null && user.getCurrentUser().getExtendData().getPartnerShopId() > 0) {
            return -1;
        }
        return 1;
    }

    @Override
    public void loadUser() {
        if (!isViewAttached()) {
            return;
        }
        final MainShopView view = getView();
        view.createApiService().getCurrentUserInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // Replaces any user bound earlier, so later getShopMode calls follow the fresh
                // data.
                user = ((GetCurrentUserResultResponse) result).getData();
                // The menu and share entries read the stored copy.
                Application.setCurrentUserResult(user);
                view.showCurrentUser(user);
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // A failure keeps the previously held user, if any, for getShopMode.
                Application.showToast(message);
            }
        });
    }

    @Override
    public void loadFinance() {
        if (!isViewAttached()) {
            return;
        }
        final MainShopView view = getView();
        view.createApiService().getFinanceInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showFinanceInfo(((GetFinanceInfoResultResponse) result).getData());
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
    public void loadShopMgr() {
        if (!isViewAttached()) {
            return;
        }
        final MainShopView view = getView();
        // Same shop-management request as loadShop, but the whole result goes to the view and
        // nothing is stored.
        view.createApiService().getShopMgr(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.onShopMgrLoaded(((GetShopMgrResultResponse) result).getData());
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
    public void loadSummary() {
        if (!isViewAttached()) {
            return;
        }
        final MainShopView view = getView();
        view.createApiService().getStoreDataTotalSummary(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showStoreSummary(((GetStoreDataTotalSummaryResultResponse) result).getData());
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
    public void loadShop() {
        if (!isViewAttached()) {
            return;
        }
        final MainShopView view = getView();
        view.createApiService().getShopMgr(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // getData is dereferenced directly, while the shop inside it may be null; in that
                // case null is stored and the logo is passed as null too.
                Shop shop = ((GetShopMgrResultResponse) result).getData().getShop();
                // The stored shop is what the page's preview and share entries read.
                Application.setShop(shop);
                view.onShopLoaded(shop, shop != null ? shop.getLogo() : null);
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
}
