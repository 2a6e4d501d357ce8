/*
 * Loads the account's balance info and whether withdrawing is allowed, as two separate requests
 * that share no state. Results go to FinanceInfoView, whose loading and button hooks do nothing
 * unless a screen overrides them.
 */
package com.m1248.android.mall.presenter.finance;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.CheckWithdrawResultResponse;
import com.m1248.android.mall.api.response.GetFinanceInfoResultResponse;

public class FinanceInfoPresenterImpl extends MvpBasePresenter<FinanceInfoView> implements FinanceInfoPresenter {

    @Override
    public void requestFinanceInfo() {
        if (!isViewAttached()) {
            return;
        }
        final FinanceInfoView view = getView();
        // The indicator is switched off again in both callbacks, but only while the view is
        // attached.
        view.showLoading(true);
        view.createApiService().getFinanceInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.showLoading(false);
                view.showFinanceInfo(((GetFinanceInfoResultResponse) result).getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showLoading(false);
                // Failure shows only a toast; showFinanceInfo is not called, so the screen keeps
                // whatever it showed before.
                Application.showToast(message);
            }
        });
    }

    @Override
    public void requestWithdrawEnabled() {
        if (!isViewAttached()) {
            return;
        }
        final FinanceInfoView view = getView();
        // There is no loading indicator here, so this check can run alongside requestFinanceInfo
        // without the two toggling it.
        view.createApiService().checkWithdraw(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // The server's hasWithdraw flag is passed unchanged to showTixianButton.
                view.showTixianButton(((CheckWithdrawResultResponse) result).getData().isHasWithdraw());
            }

            @Override
            public void onError(int code, String message) {
                // A failed check leaves the button as it is.
            }
        });
    }
}
