/*
 * Loads sold counts for the order manager's two sides through one private method. The public calls
 * differ only in the market flag, which is both sent to the server and used to pick the view
 * callback for the result. Failures are ignored.
 */
package com.m1248.android.mall.mvp.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetSoldCountResultResponse;

public class OrderListMgrPresenterImpl extends MvpBasePresenter<OrderListMgrView> implements OrderListMgrPresenter {

    @Override
    public void loadShopCounts() {
        loadCounts(false);
    }

    @Override
    public void loadMarketCounts() {
        loadCounts(true);
    }

    /**
     * market is final so the callback can read it; true routes the counts to onMarketCountsLoaded,
     * false to onShopCountsLoaded. Both loads can run at once without mixing results, since each
     * callback keeps its own flag.
     */
    private void loadCounts(final boolean market) {
        if (!isViewAttached()) {
            return;
        }
        final OrderListMgrView view = getView();
        view.createApiService().getSoldCount(market, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                GetSoldCountResultResponse response = (GetSoldCountResultResponse) result;
                if (market) {
                    view.onMarketCountsLoaded(response.getData().getCounts());
                } else {
                    view.onShopCountsLoaded(response.getData().getCounts());
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failed count leaves the badges as they are.
            }
        });
    }
}
