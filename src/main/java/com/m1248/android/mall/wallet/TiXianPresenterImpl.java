/*
 * Holds one withdrawal's parameters and runs its confirmation steps. setWithdrawParams stores the
 * channel type, amount, bank record and name, which the getters format for display; submitWithdraw
 * sends the amount and type, so setWithdrawParams must be called first. sendSmsCode requests a
 * code and rotates the delivery mode and a phone type value across repeated sends. submitWithdraw
 * posts the amount with the entered code, and every result reaches the view's SMS, result or error
 * methods only while the view is attached.
 */
package com.m1248.android.mall.wallet;

import android.text.TextUtils;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.m1248.android.mall.api.response.TiXianResultClientResponse;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.BankInfo;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class TiXianPresenterImpl extends MvpBasePresenter<TiXianView>  implements TiXianPresenter {
    private int type;
    private long amount;
    private BankInfo bankInfo;
    private String name;
    /**
     * Index of the next code request, from 0 to 5. It selects the delivery mode in sendSmsCode and
     * wraps to 0 once it reaches 6.
     */
    private int sendCount;

    @Override
    public void setWithdrawParams(int type, long amount, BankInfo bankInfo, String name) {
        this.type = type;
        this.amount = amount;
        this.bankInfo = bankInfo;
        this.name = name;
    }

    @Override
    public String getTypeName() {
        // Any type other than 21 is labelled bank card, including 10 and an unset 0.
        return type == 21 ? "微信钱包" : "银行卡";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPrice() {
        return MoneyFormatter.formatGroupedPrice(amount);
    }

    @Override
    public void sendSmsCode(String phone) {
        final TiXianView view = getView();
        if(TextUtils.isEmpty(phone)) {
            return;
        }
        ApiService apiService = view.createApiService();
        // The defaults equal case 0. Successive sends go text/10, voice/10, text/20, voice/20,
        // text/30, voice/30, then back to text/10 because sendCount wraps.
        String type = "text";
        String phoneType = "10";
        switch (sendCount) {
            case 0:
                type = "text";
                phoneType = "10";
                break;

            case 1:
                type = "voice";
                phoneType = "10";
                break;

            case 2:
                type = "text";
                phoneType = "20";
                break;

            case 3:
                type = "voice";
                phoneType = "20";
                break;

            case 4:
                type = "text";
                phoneType = "30";
                break;

            case 5:
                type = "voice";
                phoneType = "30";
                break;
        }
        view.showSmsLoading();
        apiService.getTiXianCode(phone, type, phoneType,
                Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleResponse((GetRegResultResponse) response);
            }

            public void handleResponse(GetRegResultResponse response) {
                if(!isViewAttached()) {
                    return;
                }
                view.showSmsCode(response.getData());
            }

            @Override
            public void onError(int code, String message) {
                if(!isViewAttached()) {
                    return;
                }
                view.showSmsError(message);
            }
        });
        // The counter is incremented right after enqueueing, not in the callback, so a failed
        // request still advances the rotation. For example, the sixth send makes it 6, which
        // resets it to 0.
        ++sendCount;
        if(sendCount > 5) {
            sendCount = 0;
        }
    }

    @Override
    public void submitWithdraw(String code) {
        // Nothing is sent if the view has detached.
        if(!isViewAttached()) {
            return;
        }
        final TiXianView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        // Sends the stored amount, the entered code and the channel type; the second argument is
        // always an empty string.
        apiService.submitTiXian(amount, "", code, type,
                Application.getAccessToken(), Application.getCurrentUserId()
        ).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleResponse((TiXianResultClientResponse) response);
            }

            public void handleResponse(TiXianResultClientResponse response) {
                if(!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.showWithdrawResult(response.getData());
            }

            @Override
            public void onError(int code, String message) {
                if(!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.showSubmitError(message);
            }
        });
    }
}
