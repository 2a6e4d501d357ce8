/*
 * Feeds the shop centre screen from three independent requests: the shop management record, which
 * is also stored through Application.setShop; the account info; and the message centre list, whose
 * unread counts are summed. Account info is cached in this presenter together with a loading flag.
 * checkWechatAuthStatus reads that cache synchronously and starts a load when nothing is cached
 * yet. The account request never touches the view, so its result is kept and the current user
 * updated even if the screen has detached in the meantime.
 */
package com.m1248.android.mall.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetAccountInfoResultResponse;
import com.m1248.android.mall.api.response.GetMessageCenterInfoResultResponse;
import com.m1248.android.mall.api.response.GetShopMgrResultResponse;
import com.m1248.android.mall.api.result.GetAccountInfoResult;
import com.m1248.android.mall.api.result.GetMessageCenterInfoResult;
import com.m1248.android.model.User;
import com.m1248.android.model.message.MessageCenterItem;

public class ShopCenterPresenterImpl extends MvpBasePresenter<ShopCenterView> implements ShopCenterPresenter {
    /**
     * Last successfully loaded account info; null before the first load and after a failed one.
     */
    private GetAccountInfoResult accountInfo;
    /**
     * True while an account request is in flight. It prevents duplicate requests and tells
     * checkWechatAuthStatus that the cache is not ready yet.
     */
    private boolean accountLoading;

    @Override
    public void loadShopMgr() {
        if(!isViewAttached())
            return;
        final ShopCenterView view = getView();
        ApiService apiService = view.createApiService();
        apiService.getShopMgr(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleShopMgrResponse((GetShopMgrResultResponse) result);
                    }

                    public void handleShopMgrResponse(GetShopMgrResultResponse response) {
                        if(!isViewAttached())
                            return;

                        // The shop is stored in Application before the view is given the record.
                        Application.setShop(response.getData().getShop());
                        view.showShopMgr(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached())
                            return;
                    }
                });
    }

    @Override
    public void loadAccountInfo() {
        if(!isViewAttached())
            return;
        if (accountLoading)
            return;
        // Set before enqueuing and cleared in both callbacks, so at most one account request runs
        // at a time.
        accountLoading = true;
        getView().createApiService().getAccountInfo(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleAccountInfoResponse((GetAccountInfoResultResponse) result);
                    }

                    public void handleAccountInfoResponse(GetAccountInfoResultResponse response) {
                        accountInfo = response.getData();
                        accountLoading = false;
                        User currentUser = Application.getCurrentUser();
                        // The nickname and avatar are overwritten only when both the response data
                        // and a current user exist; the user object is stored back in either case.
                        if (accountInfo != null && currentUser != null) {
                            currentUser.setNickname(accountInfo.getCurrentUser().getNickname());
                            currentUser.setAvatar(accountInfo.getCurrentUser().getAvatar());
                        }
                        Application.setCurrentUser(currentUser);
                    }

                    @Override
                    public void onError(int code, String message) {
                        accountLoading = false;
                        // Clearing the cache makes the next status check start a fresh load.
                        accountInfo = null;
                    }
                });
    }

    @Override
    public int checkWechatAuthStatus() {
        //账户信息加载中
        if (accountLoading) {
            // Returns -2 while a load is in flight, with a toast asking the user to wait.
            Application.showToastRes(R.string.loading_data_please_wait);
            return -2;
        }
        // With nothing cached, a load is started and -2 returned, so the caller must ask again
        // later to get a real answer.
        if (accountInfo == null) {
            loadAccountInfo();
            Application.showToastRes(R.string.loading_data_please_wait);
            return -2;
        }
        //已通过实名认证
        if (accountInfo.getShop()!=null&&
                accountInfo.getShop().getWechat() != null
                && accountInfo.getShop().getWechat().getAuthStatus() == 10) {
            // Returns 1 when the shop's wechat record reports an auth status of 10; a missing shop
            // or wechat record falls through to -1.
            return 1;
        }
        //未通过实名认证
        return -1;
    }

    @Override
    public void loadUnreadMessageCount() {
        if(!isViewAttached())
            return;
        final ShopCenterView view = getView();
        view.createApiService(ApiService.class).getMessageCenterInfo(Application.getAccessToken(),
                Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleMessageCenterResponse((GetMessageCenterInfoResultResponse) result);
                    }

                    public void handleMessageCenterResponse(GetMessageCenterInfoResultResponse response) {
                        if(!isViewAttached())
                            return;
                        GetMessageCenterInfoResult data = response.getData();
                        // Totals the unread counts across every message centre item; items with 2,
                        // 0 and 3 unread give 5.
                        int unreadCount = 0;
                        for(MessageCenterItem item:data.getList()){
                            unreadCount+=item.getUnreadCount();
                        }
                        view.showUnreadCount(unreadCount);
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached())
                            return;
                    }
                });
    }
}
