/*
 * Loads the system template list into the view through the usual loading, content and error
 * states. It also caches the account info that checkWechatAuthorized reads. Template loading and
 * the account cache are independent. checkWechatAuthorized starts the account load when nothing is
 * cached, and the caller has to call again once the reply has arrived.
 */
package com.m1248.android.mall.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetAccountInfoResultResponse;
import com.m1248.android.mall.api.response.GetShopTemplateListResultResponse;
import com.m1248.android.mall.api.result.GetAccountInfoResult;
import com.m1248.android.model.User;

public class ShopTemplateListPresenterImpl extends MvpBasePresenter<ShopTemplateListView> implements ShopTemplateListPresenter {
    /**
     * accountLoading blocks parallel account requests. accountInfo holds the last successful reply
     * and is null before the first one or after a failure.
     */
    private boolean accountLoading;
    private GetAccountInfoResult accountInfo;

    @Override
    public void loadSystemTemplates(boolean showWaitDialog) {

        if(!isViewAttached()){
            return;
        }
        final ShopTemplateListView view=getView();
        ApiService apiService=view.createApiService();
        // showLoading is paired with showContent on success or showError on failure.
        view.showLoading();
        apiService.getSystemTemplateListCall(Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient t) {
                onTemplateListLoaded((GetShopTemplateListResultResponse)t);
            }

            public void onTemplateListLoaded(GetShopTemplateListResultResponse t) {
                if(!isViewAttached()){
                    return;
                }
                view.showTemplateList(t.getData());
                view.showContent();
            }

            @Override
            public void onError(int code,String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                view.showError(errorMsg,code);
            }
        });
    }

    @Override
    public int checkWechatAuthorized() {
        // Returns -1 when the view is detached, or when the shop, its WeChat data, or an auth
        // status of 10 is missing. Returns -2 while account info is not ready, and 1 otherwise.
        // For example, the first call with nothing cached starts loadAccountInfo and returns -2.
        // After a reply with status 10 arrives, the next call returns 1.
        if(!isViewAttached()){
            return -1;
        }else if(accountLoading){
            Application.showToastRes(R.string.loading_data_please_wait);
            return -2;
        }else if(accountInfo==null){
            loadAccountInfo();
            Application.showToastRes(R.string.loading_data_please_wait);
            return -2;
        }else if(accountInfo.getShop()==null||accountInfo.getShop().getWechat()==null||accountInfo.getShop().getWechat().getAuthStatus()!=10){
            return -1;
        }else{
            return 1;
        }
    }

    @Override
    public void loadAccountInfo() {
        if(!isViewAttached()){
            return;
        }
        if(accountLoading){
            return;
        }
        accountLoading=true;
        ShopTemplateListView view=getView();
        ApiService apiService=view.createApiService();
        apiService.getAccountInfo(Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient t) {
                onAccountInfoLoaded((GetAccountInfoResultResponse)t);
            }

            public void onAccountInfoLoaded(GetAccountInfoResultResponse result) {
                // Runs without an attachment check, so the cache fills even after the view has
                // gone. The cached current user takes the nickname and avatar from the reply and
                // is stored again. When either the account info or the current user is null, the
                // user is stored unchanged.
                accountInfo=result.getData();
                accountLoading=false;
                User currentUser=Application.getCurrentUser();
                if(accountInfo!=null&& currentUser!=null){
                    currentUser.setNickname(accountInfo.getCurrentUser().getNickname());
                    currentUser.setAvatar(accountInfo.getCurrentUser().getAvatar());
                }
                Application.setCurrentUser(currentUser);
            }

            @Override
            public void onError(int code,String errorMsg) {
                // Clearing accountInfo makes the next checkWechatAuthorized call request it again.
                accountLoading=false;
                accountInfo=null;
            }
        });
    }
}
