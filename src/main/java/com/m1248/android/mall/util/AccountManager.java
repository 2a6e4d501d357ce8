package com.m1248.android.mall.util;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.response.GetCurrentUserResultResponse;
import com.m1248.android.mall.base.AppConstants;

/**
 * The signed-in account as screens without a presenter see it; the state itself is kept by
 * Application.
 */
public class AccountManager {

    private static final AccountManager instance = new AccountManager();

    public static AccountManager getInstance() {
        return instance;
    }

    /**
     * 0 when nobody is signed in.
     */
    public long getUserId() {
        return Application.getCurrentUserId();
    }

    public boolean isLoggedIn(long userId) {
        return userId > 0 && Application.isLoggedIn() && Application.getCurrentUserId() == userId;
    }

    /**
     * Reloads the account (user, shop, template service) from the server into Application; a
     * failure keeps the stored copy.
     */
    public void refreshUserInfo() {
        HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .getCurrentUserInfo(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient<GetCurrentUserResultResponse>() {
                    @Override
                    public void onSuccess(GetCurrentUserResultResponse result) {
                        Application.setCurrentUserResult(result.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }
}
