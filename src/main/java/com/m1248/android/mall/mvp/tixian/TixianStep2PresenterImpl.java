/*
 * Holds the withdrawal set up in the earlier step and runs the SMS-verified submit:
 * setWithdrawInfo stores type, amount, bank info and name, the three getters turn them into
 * display text, requestCode asks for a code for the given mobile, and submit sends the withdrawal
 * with that code. Code requests and submit both report failures through the view's showError;
 * submit also brackets its call with the wait dialog.
 */
package com.m1248.android.mall.mvp.tixian;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.m1248.android.mall.api.response.TiXianResultClientResponse;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.BankInfo;

/**
 * Only the stored type and amount plus the SMS code are sent; bankInfo and name are kept for the
 * result screen.
 */
public class TixianStep2PresenterImpl extends MvpBasePresenter<TixianStep2View> implements TixianStep2Presenter {
    /**
     * Stays 0 until setWithdrawInfo runs, and submit would then send 0.
     */
    private int type;
    /**
     * Amount in cents, passed unchanged to submitTiXian and to the formatter.
     */
    private long amount;
    private BankInfo bankInfo;
    private String name;

    @Override
    public void setWithdrawInfo(int type, long amount, BankInfo bankInfo, String name) {
        this.type = type;
        this.amount = amount;
        this.bankInfo = bankInfo;
        this.name = name;
    }

    @Override
    public String getTypeName() {
        // Any type other than 21 is shown as a bank card.
        return type == 21 ? "微信钱包" : "银行卡";
    }

    @Override
    public String getName() {
        // A bank withdrawal without a given name shows the card holder.
        if (name == null && bankInfo != null) {
            return bankInfo.getName();
        }
        // With both name and bankInfo null this returns null.
        return name;
    }

    @Override
    public String getPrice() {
        // Formats the stored cents amount; before setWithdrawInfo it formats 0.
        return MoneyFormatter.formatGroupedPrice(amount);
    }

    @Override
    public void requestCode(String mobile) {
        if (!isViewAttached()) {
            return;
        }
        final TixianStep2View view = getView();
        view.showCodeLoading();
        // The mobile number is the only caller-supplied value; the other two string arguments are
        // fixed.
        view.createApiService().getTiXianCode(mobile, "text", "10", Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.onCodeSent(((GetRegResultResponse) result).getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message);
            }
        });
    }

    @Override
    public void submit(String code) {
        if (!isViewAttached()) {
            return;
        }
        final TixianStep2View view = getView();
        view.showWaitDialog();
        view.createApiService().submitTiXian(amount, "", code, type, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onWithdrawSuccess(((TiXianResultClientResponse) result).getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.showError(message);
            }
        });
    }
}
