/*
 * Holds the withdrawal screen's state: the chosen withdraw type, the bank card and the WeChat
 * binding info, and runs the requests that fill them. requestWithdrawInfo loads the balance limits
 * and the card, and refreshWechatStatus loads the WeChat binding. Binding goes through
 * requestWechatAuth, whose code comes back outside this class and must then be passed to
 * requestBindWechat, which refreshes the WeChat status on success. getName and the WeChat checks
 * read only the cached fields, so they return null or false until the matching request has
 * succeeded.
 */
package com.m1248.android.mall.presenter.wallet;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetWechatInfoResultResponse;
import com.m1248.android.mall.api.response.GetWithdrawInfoResultResponse;
import com.m1248.android.mall.api.result.GetWechatInfoResult;
import com.m1248.android.mall.api.result.GetWithdrawInfoResult;
import com.m1248.android.model.BankInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WalletPresenterImpl extends MvpBasePresenter<WalletView> implements WalletPresenter {
    /**
     * Starts at 10, the bank card type. getName treats only 21 as WeChat, so any other value falls
     * back to the bank card holder.
     */
    private int withdrawType = 10;
    private BankInfo bankInfo;
    /**
     * Null until refreshWechatStatus succeeds. A later answer with null data sets it back to null,
     * which makes the account count as both unbound and unfollowed.
     */
    private GetWechatInfoResult wechatInfo;
    /**
     * Created on the first requestWechatAuth, registered once, and reused for every later
     * authorization request.
     */
    private IWXAPI wxApi;

    @Override
    public void requestWithdrawInfo() {
        if (!isViewAttached()) {
            return;
        }
        final WalletView view = getView();
        view.createApiService().getWithdrawInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                GetWithdrawInfoResult info = ((GetWithdrawInfoResultResponse) result).getData();
                // Overwrites any card chosen earlier through setBankInfo.
                bankInfo = info.getBalancingBank();
                view.showWithdrawLimit(info.getBalance(), info.getAmountLowerLimit());
                view.showBankInfo(bankInfo);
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

    @Override
    public BankInfo getBankInfo() {
        return bankInfo;
    }

    @Override
    public void setBankInfo(BankInfo bankInfo) {
        this.bankInfo = bankInfo;
    }

    @Override
    public int getWithdrawType() {
        return withdrawType;
    }

    @Override
    public void setWithdrawType(int type) {
        this.withdrawType = type;
    }

    @Override
    public String getName() {
        if (withdrawType == 21) {
            // isWechatBound guarantees that wechatInfo and its user are non-null before the
            // nickname is read; unbound gives null.
            return isWechatBound() ? wechatInfo.getWechatUser().getNickName() : null;
        }
        return bankInfo != null ? bankInfo.getName() : null;
    }

    @Override
    public boolean isWechatBound() {
        return wechatInfo != null && wechatInfo.getWechatUser() != null;
    }

    @Override
    public boolean isWechatFollowed() {
        // Only a subscribe value of exactly 1 counts as following the official account.
        return wechatInfo != null && wechatInfo.getSubscribe() == 1;
    }

    @Override
    public void refreshWechatStatus() {
        if (!isViewAttached()) {
            return;
        }
        final WalletView view = getView();
        view.createApiService().getWechatInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                wechatInfo = ((GetWechatInfoResultResponse) result).getData();
                // When no account is bound, the view receives null, which lets it show the unbound
                // state.
                view.showWechatInfo(wechatInfo != null ? wechatInfo.getWechatUser() : null);
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // A failed refresh keeps the previous wechatInfo, so the bound and followed
                // answers stay as they were.
                Application.showToast(message);
            }
        });
    }

    @Override
    public void requestWechatAuth(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // The screen's receiver takes the code back (state "wechat_bind") and closes the dialog.
        getView().showWaitDialog("正在获取授权...", true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_bind";
        wxApi.sendReq(req);
    }

    @Override
    public void requestBindWechat(String code) {
        if (!isViewAttached()) {
            return;
        }
        final WalletView view = getView();
        view.showWaitDialog();
        view.createApiService().bindWechat(code, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToastRes(R.string.bind_wechat_success);
                // The wait dialog is already hidden here. The refresh reloads wechatInfo so
                // isWechatBound and getName reflect the new binding; if the refresh fails, it only
                // shows a toast.
                refreshWechatStatus();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
