/*
 * Sends bank account create and update requests for the attached view and hands the bank record
 * that the server returns back to that view. Both methods follow one pattern. Each takes the view,
 * shows a wait dialog, builds the API service from the view and enqueues the call with the current
 * access token and user id. In the callback, the result is dropped if the view has detached;
 * otherwise the view gets the bank info, or a toast with the error, and the dialog is closed.
 */
package com.m1248.android.mall.wallet;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBankInfoResultClientResponse;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class BankInfoPresenterImpl extends MvpBasePresenter<BankInfoView> implements BankInfoPresenter {
    @Override
    public void saveBankInfo2(String accountName, String accountCardNo, long bankCode, int accountType, int bindState, int provinceCode, String address) {
        // getView() is dereferenced before any attachment check, so this method must be called
        // while the view is attached. The final local lets the callback reuse the view after the
        // request returns.
        final BankInfoView view = getView();
        view.showWaitDialog();
        ApiService apiService = view.createApiService();
        // The argument order differs from this method's parameters: bank code comes first, then
        // name, card number, address, type, bind state and province.
        apiService.saveBankInfo(bankCode, accountName, accountCardNo, address, accountType, bindState,
                provinceCode, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        // The cast assumes the client delivers a GetBankInfoResultClientResponse
                        // for this call.
                        handleResponse((GetBankInfoResultClientResponse) response);
                    }

                    public void handleResponse(GetBankInfoResultClientResponse response) {
                        if(!isViewAttached()) {
                            return;
                        }
                        // The record shown is the balancing bank inside the response data, and the
                        // view is updated before the dialog is hidden.
                        view.showBankInfo(response.getData().getBalancingBank());
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        Application.showToast(message);
                    }
                });
    }

    @Override
    public void updateBankInfo2(long id, String accountName, String accountCardNo, long bankCode, int accountType, int bindState, int provinceCode, String address) {
        final BankInfoView view = getView();
        view.showWaitDialog();
        ApiService apiService = view.createApiService();
        // Works the same as saveBankInfo2, except that the record id leads the arguments so the
        // server updates that existing record.
        apiService.updateBankInfo(id, bankCode, accountName, accountCardNo, address, accountType, bindState,
                provinceCode, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        handleResponse((GetBankInfoResultClientResponse) response);
                    }

                    public void handleResponse(GetBankInfoResultClientResponse response) {
                        if(!isViewAttached()) {
                            return;
                        }
                        view.showBankInfo(response.getData().getBalancingBank());
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        Application.showToast(message);
                    }
                });
    }
}
