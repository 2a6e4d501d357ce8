/*
 * Deletes a batch of fire sales in one request. On success it toasts and asks the view to reload
 * its list.
 */
package com.m1248.android.mall.presenter.firesale;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.model.FireSale;

import java.util.List;

public class FireSaleBatchPresenterImpl extends MvpBasePresenter<FireSaleBatchView> implements FireSaleBatchPresenter {

    @Override
    public void removeFireSales(List<FireSale> fireSales) {
        if (!isViewAttached()) {
            return;
        }
        final FireSaleBatchView view = getView();
        // The ids go as one comma separated string, e.g. "4,9".
        StringBuilder ids = new StringBuilder();
        for (FireSale fireSale : fireSales) {
            // A comma goes before every id but the first: for ids 4 and 9, the builder holds "4"
            // and then ",9" is added.
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(fireSale.getId());
        }
        // An empty list still sends a request, with an empty id string.
        view.showWaitDialog();
        view.createApiService().deleteFireSales(ids.toString(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast("移除成功~");
                // The list is reloaded only on success. On failure it stays as it was and the
                // server's message is toasted.
                view.refreshData();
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
