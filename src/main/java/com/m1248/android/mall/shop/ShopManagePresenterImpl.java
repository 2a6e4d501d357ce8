/*
 * Backs the shop management screen with three independent asynchronous loads whose results are
 * cached in fields: shop management data, the current template and account info. The shop and
 * template loads push their results to the view. The account load only fills accountInfo, which
 * getWechatAuthStatus then reads to answer synchronously. Errors from the shop and template loads
 * leave both the cached values and the view unchanged.
 */
package com.m1248.android.mall.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetAccountInfoResultResponse;
import com.m1248.android.mall.api.response.GetCurrentShopTemplateResultResponse;
import com.m1248.android.mall.api.response.GetShopMgrResultResponse;
import com.m1248.android.mall.api.result.GetAccountInfoResult;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;

public class ShopManagePresenterImpl extends MvpBasePresenter<ShopManageView> implements ShopManagePresenter {
    /**
     * Set from each successful shop management load; getShop returns null until the first one
     * completes.
     */
    private Shop shop;
    private ShopTemplate currentTemplate;
    private GetAccountInfoResult accountInfo;
    /**
     * Blocks overlapping account requests and tells getWechatAuthStatus that a reply is still
     * pending; both callbacks clear it.
     */
    private boolean accountLoading;

    @Override
    public void loadShopMgr() {
        if (!isViewAttached()) {
            return;
        }
        final ShopManageView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.getShopMgr(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleShopMgr((GetShopMgrResultResponse) response);
            }

            public void handleShopMgr(GetShopMgrResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                shop = response.getData().getShop();
                view.showShopMgr(response.getData());
            }

            @Override
            public void onError(int status, String message) {
                if (!isViewAttached()) {
                    return;
                }
            }
        });
    }

    @Override
    public Shop getShop() {
        return shop;
    }

    @Override
    public void loadCurrentTemplate() {
        if (!isViewAttached()) {
            return;
        }
        final ShopManageView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.getCurrentTemplate(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleTemplate((GetCurrentShopTemplateResultResponse) response);
            }

            public void handleTemplate(GetCurrentShopTemplateResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                currentTemplate = response.getData().getCurrentTemplate();
                view.showCurrentTemplate(currentTemplate);
            }

            @Override
            public void onError(int status, String message) {
                if (!isViewAttached()) {
                    return;
                }
            }
        });
    }

    @Override
    public void loadAccountInfo() {
        if (!isViewAttached()) return;
        // A second call while a request is in flight returns at once, so only one account request
        // runs at a time.
        if (accountLoading) return;
        accountLoading = true;
        ApiService apiService = getView().createApiService(ApiService.class);
        apiService.getAccountInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleAccountInfo((GetAccountInfoResultResponse) response);
            }

            // Unlike the other handlers, this one does not check the view, because it only updates
            // fields.
            public void handleAccountInfo(GetAccountInfoResultResponse response) {
                accountInfo = response.getData();
                accountLoading = false;
            }

            @Override
            public void onError(int status, String message) {
                accountLoading = false;
                // Clearing accountInfo makes the next getWechatAuthStatus call start the load
                // again.
                accountInfo = null;
            }
        });
    }

    /**
     * Returns -2 while data is loading or missing, showing a wait toast; -1 when the shop or its
     * wechat data is null or authStatus is not 10; and 1 when authStatus is 10. For example, the
     * first call before any load returns -2 and starts loadAccountInfo.
     */
    @Override
    public int getWechatAuthStatus() {
        if (accountLoading) {
            Application.showToast(R.string.loading_data_please_wait);
            return -2;
        }
        if (accountInfo == null) {
            // loadAccountInfo sets accountLoading immediately, so a repeat call before the reply
            // returns -2 through the first branch without sending a second request.
            loadAccountInfo();
            Application.showToast(R.string.loading_data_please_wait);
            return -2;
        }
        if (accountInfo.getShop() == null || accountInfo.getShop().getWechat() == null
                || accountInfo.getShop().getWechat().getAuthStatus()!=10) {
            return -1;
        } else {
            return 1;
        }
    }
}
