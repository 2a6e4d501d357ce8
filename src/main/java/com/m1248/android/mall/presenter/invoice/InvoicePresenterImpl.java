/*
 * Submits an invoice request. The Invoice object is serialized with Gson and posted with the type,
 * order number, access token and user id. The reply either triggers onInvoiceSubmitted or shows
 * the server message as a toast, and the wait dialog is hidden in both cases.
 */
package com.m1248.android.mall.presenter.invoice;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.model.Invoice;

/**
 * The invoice goes to the server as one JSON field.
 */
public class InvoicePresenterImpl extends MvpBasePresenter<InvoiceView> implements InvoicePresenter {

    @Override
    public void submitInvoice(int type, String orderNo, Invoice invoice) {
        if (!isViewAttached()) {
            return;
        }
        final InvoiceView view = getView();
        view.showWaitDialog();
        // A fresh Gson instance is built for each call, so no state carries over between
        // submissions; type and orderNo are forwarded without checks.
        view.createApiService().submitInvoice(type, orderNo, new Gson().toJson(invoice), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // A reply that arrives after the view detached is dropped; nothing is shown.
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onInvoiceSubmitted();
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
