/*
 * Drives the template service payment screen. requestServiceInfo chains two requests, the service
 * offer first and then the current user. Only when both succeed does the view get
 * bindTemplateInfo, showContent and executeOnLoadFinish. A failure at either step shows the error
 * and still ends loading. tryOrBuyService wraps a single try-or-buy request in a wait dialog and
 * tells the view whether the answer needs payment. Every callback does nothing if the view has
 * detached.
 */
package com.m1248.android.mall.presenter.template;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCurrentUserResultResponse;
import com.m1248.android.mall.api.response.GetServiceTemplateInfoResultResponse;
import com.m1248.android.mall.api.response.TryOrBuyTemplateServiceResultReponse;
import com.m1248.android.mall.api.result.GetServiceTemplateInfoResult;
import com.m1248.android.mall.api.result.TryOrBuyTemplateServiceResult;

public class ServicePayPresenterImpl extends MvpBasePresenter<ServicePayView> implements ServicePayPresenter {

    @Override
    public void requestServiceInfo() {
        if (!isViewAttached()) {
            return;
        }
        final ServicePayView view = getView();
        // The user is loaded after the offer, so the view gets both at once.
        view.createApiService().getTemplateServiceInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                loadUser(view, ((GetServiceTemplateInfoResultResponse) result).getData().getProductServiceInfo());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message, code);
                view.executeOnLoadFinish();
            }
        });
    }

    /**
     * Called only from the offer's success callback. The offer is held in the closure until the
     * user arrives, so nothing is stored on the presenter. If this second request fails, the offer
     * already loaded is dropped and the view shows the error instead.
     */
    private void loadUser(final ServicePayView view, final GetServiceTemplateInfoResult.ProductServiceInfo serviceInfo) {
        view.createApiService().getCurrentUserInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.bindTemplateInfo(serviceInfo, ((GetCurrentUserResultResponse) result).getData());
                view.showContent();
                // executeOnLoadFinish ends every path of requestServiceInfo, success or either
                // error, so whatever loading state the view began is always closed while it stays
                // attached.
                view.executeOnLoadFinish();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message, code);
                view.executeOnLoadFinish();
            }
        });
    }

    @Override
    public void tryOrBuyService(boolean buy) {
        if (!isViewAttached()) {
            return;
        }
        final ServicePayView view = getView();
        // The dialog is hidden in both callbacks, but only while the view is still attached.
        view.showWaitDialog();
        view.createApiService().tryOrBuyTemplateService(buy, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // Example: an answer whose data carries a non-empty pay order number gives needPay
                // true. Null data, or data with a null or empty order number, gives false, and
                // data itself may then be null.
                TryOrBuyTemplateServiceResult data = ((TryOrBuyTemplateServiceResultReponse) result).getData();
                // Only an answer with a pay order needs payment; a free trial comes back without one.
                view.onTryOrBuyResult(data != null && !TextUtils.isEmpty(data.getPayOrderNumber()), data);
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
