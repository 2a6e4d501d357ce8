/*
 * Loads what the withdrawal screen needs and tracks which channel is chosen. loadWithdrawData
 * shows loading and starts two independent requests: one for balance and bank data, one for WeChat
 * binding data. Each callback stores its result and clears its loading flag; only when neither
 * request is still pending does it show content or the saved error. The WeChat flow runs
 * startWechatAuth, which sends an authorization request through the WeChat SDK, then bindWechat2
 * with the returned code, whose success reloads the WeChat info. The getters for cached data
 * return null or false until that data arrives.
 */
package com.m1248.android.mall.wallet;

import android.content.Context;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetWechatInfoResultResponse;
import com.m1248.android.mall.api.response.GetWithdrawInfoResultResponse;
import com.m1248.android.mall.api.result.GetWechatInfoResult;
import com.m1248.android.mall.api.result.GetWithdrawInfoResult;
import com.m1248.android.model.BankInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class WithdrawPresenterImpl extends MvpBasePresenter<WithdrawView> implements WithdrawPresenter {
    // 10: bank card, 21: wechat wallet
    private int type = 10;
    /**
     * Created and registered on the first startWechatAuth call, then reused.
     */
    private IWXAPI wxApi;
    /**
     * Latest balance and bank data from the server; null before the first response and after a
     * failed load.
     */
    private GetWithdrawInfoResult withdrawInfo;
    private GetWechatInfoResult wechatInfo;
    /**
     * True while a WeChat info request is pending; it also makes loadWechatInfo skip a second
     * concurrent request.
     */
    private boolean wechatLoading;
    private boolean wechatError;
    /**
     * True while the balance request is pending; it makes loadWithdrawInfo skip overlapping calls.
     */
    private boolean withdrawLoading;
    private boolean hasLoadError;
    /**
     * Message and code of the latest failure from either request. They are shown when the last
     * pending request finishes while an error flag is still set.
     */
    private String errorMessage;
    private int errorCode;
    @Override
    public String getName() {
        // The name follows the selected channel: the WeChat nickname for 21, the bank record name
        // for 10, and null for any other type or before the data loads.
        if(type == 21) {
            return wechatInfo != null && wechatInfo.getWechatUser() != null ? wechatInfo.getWechatUser().getNickName() : null;
        }
        if (type == 10) {
            return withdrawInfo != null && withdrawInfo.getBalancingBank() != null ? withdrawInfo.getBalancingBank().getName() : null;
        }
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setBalancingBank(BankInfo balancingBank) {
        // Without loaded withdraw info the new bank is dropped, so getBalancingBank still returns
        // null.
        if(withdrawInfo != null) {
            withdrawInfo.setBalancingBank(balancingBank);
        }
    }

    @Override
    public BankInfo getBalancingBank() {
        return withdrawInfo != null ? withdrawInfo.getBalancingBank() : null;
    }

    @Override
    public boolean hasWechatUser() {
        return wechatInfo != null && wechatInfo.getWechatUser() != null;
    }

    @Override
    public boolean isSubscribed() {
        return wechatInfo != null && wechatInfo.getSubscribe() == 1;
    }

    @Override
    public GetWechatInfoResult.WechatUser getWechatUser() {
        return wechatInfo != null ? wechatInfo.getWechatUser() : null;
    }

    @Override
    public void startWechatAuth(Context context) {
        // The API object is built once from the first context passed in; later calls reuse it
        // whatever context they pass.
        if(wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Requires an attached view, because getView() is dereferenced directly. This method does
        // not hide the wait dialog it opens.
        getView().showWaitDialog("正在获取授权...", true);
        final SendAuth.Req req = new SendAuth.Req();
		// SendAuth sends the state value back with the authorization response, so the response
		// handler can tell this bind request apart.
		req.scope = "snsapi_userinfo";
		req.state = "wechat_bind";
		wxApi.sendReq(req);
    }

    @Override
    public void bindWechat2(String code) {
        // Needs an attached view up front, because the view creates the API service.
        if(!isViewAttached()) {
            return;
        }
        final WithdrawView view = getView();
        view.showWaitDialog();
        ApiService apiService = view.createApiService();
        apiService.bindWechat(code, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleResponse((EmptyResultClientResponse) response);
            }

            public void handleResponse(EmptyResultClientResponse response) {
                if(!isViewAttached()) {
                    return;
                }
                // A successful bind reloads the WeChat info, so hasWechatUser and the shown user
                // reflect the new binding once it returns. The reload is skipped if one is already
                // in flight.
                loadWechatInfo();
                Application.showToastRes(R.string.bind_wechat_success);
                view.hideWaitDialog();
            }

            @Override
            public void onError(int code, String message) {
                if(!isViewAttached()) {
                    return;
                }
                Application.showToast(message);
                view.hideWaitDialog();
            }
        });
    }

    private boolean isLoading() {
        return withdrawLoading || wechatLoading;
    }

    private boolean hasError() {
        return hasLoadError || wechatError;
    }

    @Override
    public void loadWithdrawData() {
        if(!isViewAttached()) {
            return;
        }
        // Both requests start back to back and can finish in either order; whichever completes
        // last decides between content and error.
        getView().showLoading();
        loadWithdrawInfo();
        loadWechatInfo();
    }

    private void loadWithdrawInfo() {
        if(!isViewAttached() || withdrawLoading) {
            return;
        }
        // Set before enqueueing, so calling loadWithdrawData again while this request is pending
        // does not send a second one.
        withdrawLoading = true;
        hasLoadError = false;
        final WithdrawView view = getView();
        ApiService apiService = view.createApiService();
        apiService.getWithdrawInfo(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        handleResponse((GetWithdrawInfoResultResponse) response);
                    }

                    public void handleResponse(GetWithdrawInfoResultResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        withdrawInfo = response.getData();
                        if(withdrawInfo != null) {
                            // Balance and lower limit reach the view even while the WeChat request
                            // is still pending; the bank is shown only when present.
                            view.showBalance(withdrawInfo.getBalance(), withdrawInfo.getAmountLowerLimit());
                            if(withdrawInfo.getBalancingBank() != null) {
                                view.showBalancingBank(withdrawInfo.getBalancingBank());
                            }
                        }
                        withdrawLoading = false;
                        hasLoadError = false;
                        // The loading view stays until both requests have settled.
                        if(!isLoading()) {
                            if(!hasError()) {
                                view.showContent();
                            } else {
                                view.showError(errorMessage, errorCode);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached()) {
                            return;
                        }
                        withdrawLoading = false;
                        // A failed load clears the cached data, so getBalancingBank and getName
                        // for type 10 return null.
                        withdrawInfo = null;
                        errorMessage = message;
                        errorCode = code;
                        hasLoadError = true;
                        // While the WeChat request is pending, the failure is only recorded in the
                        // error fields and flag.
                        if(!isLoading()) {
                            view.showError(message, code);
                        }
                    }
                });
    }

    @Override
    public void loadWechatInfo() {
        if(!isViewAttached() || wechatLoading) {
            return;
        }
        wechatLoading = true;
        hasLoadError = false;
        final WithdrawView view = getView();
        ApiService apiService = view.createApiService();
        apiService.getWechatInfo(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        handleResponse((GetWechatInfoResultResponse) response);
                    }

                    public void handleResponse(GetWechatInfoResultResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        wechatLoading = false;
                        wechatInfo = response.getData();
                        // Passes null to the view when there is no data or no bound user.
                        view.showWechatUser(wechatInfo != null ? wechatInfo.getWechatUser() : null);

                        wechatError = false;
                        if(!isLoading()) {
                            if(!hasError()) {
                                view.showContent();
                            } else {
                                view.showError(errorMessage, errorCode);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached()) {
                            return;
                        }
                        wechatLoading = false;
                        wechatInfo = null;
                        errorMessage = message;
                        errorCode = code;
                        // WeChat failures record into the same error fields and flag as balance
                        // failures, so the callback that finishes later sees them.
                        hasLoadError = true;
                        if(!isLoading()) {
                            view.showError(message, code);
                        }
                    }
                });
    }
}
