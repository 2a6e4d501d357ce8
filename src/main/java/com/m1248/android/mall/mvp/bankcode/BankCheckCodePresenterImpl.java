/*
 * Runs the two bank card requests through the view's API service and passes the results back to
 * the attached view. Each method returns at once if no view is attached. It then shows a loading
 * state and enqueues an asynchronous call carrying the current access token and user id. Each
 * callback checks attachment again, because the view can detach while the request is running.
 */
package com.m1248.android.mall.mvp.bankcode;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBankInfoResultClientResponse;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.m1248.android.model.BankInfo;

public class BankCheckCodePresenterImpl extends MvpBasePresenter<BankCheckCodeView> implements BankCheckCodePresenter {

    @Override
    public void requestCode(String mobile) {
        if (!isViewAttached()) {
            return;
        }
        // The view is captured once here, and the callbacks reuse it after checking that it is
        // still attached.
        final BankCheckCodeView view = getView();
        // The screen swaps its get-code button for a spinner while loading.
        view.showLoading();
        view.createApiService().getBankCheckCode(mobile, "text", "10", Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // Stops a late response from updating a screen that has already gone away.
                if (!isViewAttached()) {
                    return;
                }
                // The cast assumes this endpoint's result is a GetRegResultResponse; any other
                // type throws ClassCastException.
                view.onCodeSent(((GetRegResultResponse) result).getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showMessage(message);
            }
        });
    }

    @Override
    public void updateBankInfo(String code, BankInfo bankInfo) {
        if (!isViewAttached()) {
            return;
        }
        final BankCheckCodeView view = getView();
        // A blocking wait dialog, unlike requestCode's inline loading; both callbacks below hide
        // it.
        view.showWaitDialog();
        // bankInfo must not be null; each of its fields is sent as a separate argument along with
        // the code.
        view.createApiService().updateBankInfoWithCode(bankInfo.getId(), bankInfo.getBankId(), bankInfo.getName(), bankInfo.getAccount(),
                bankInfo.getBranchName(), bankInfo.getProvinceId(), bankInfo.getCityId(), bankInfo.getDistrictId(), code,
                Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // Hide the dialog before reporting, so that the result is not shown behind it.
                view.hideWaitDialog();
                // Reads the updated bank from the response's data; a null data object would throw
                // here.
                view.onModifySuccess(((GetBankInfoResultClientResponse) result).getData().getBalancingBank());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Closing the dialog first lets the user see the error and try again.
                view.hideWaitDialog();
                view.showMessage(message);
            }
        });
    }
}
