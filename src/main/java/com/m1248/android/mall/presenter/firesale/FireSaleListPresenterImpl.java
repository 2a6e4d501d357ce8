/*
 * Adds single-entry deletion on top of the inherited list loading. removeFireSale shows a wait
 * dialog and sends the sale id with the current access token and user id. On reply it hides the
 * dialog and then either passes the removed sale to the view or shows the server message as a
 * toast.
 */
package com.m1248.android.mall.presenter.firesale;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.mall.model.FireSale;

/**
 * List loading comes from BaseListPresenterImpl.
 */
public class FireSaleListPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<FireSale>, GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSale>>, FireSaleListView> implements FireSaleListPresenter {

    @Override
    public void removeFireSale(final FireSale fireSale) {
        // With no view attached, nothing could show the dialog or the outcome, so the request is
        // not sent at all.
        if (!isViewAttached()) {
            return;
        }
        final FireSaleListView view = getView();
        view.showWaitDialog();
        // The numeric id is sent as its decimal text, e.g. id 42 goes as "42".
        view.createApiService().deleteFireSales(fireSale.getId() + "", Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // The view may have detached while the request was in flight; the reply is then
                // dropped without touching the captured view.
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onFireSaleRemoved(fireSale);
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // On failure the list is not changed; only the dialog is closed and the message
                // shown.
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
