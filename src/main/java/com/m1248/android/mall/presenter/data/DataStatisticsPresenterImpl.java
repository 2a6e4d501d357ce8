/*
 * Adds the store totals request to the inherited paging. The totals go to
 * DataStatisticsView.showSummary and are independent of the list pages.
 */
package com.m1248.android.mall.presenter.data;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.response.GetStoreDataTotalSummaryResultResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.mall.model.store.StoreDataSummary;

/**
 * List loading comes from BaseListPresenterImpl; the totals are a separate request whose failure
 * only toasts.
 */
public class DataStatisticsPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<StoreDataSummary>, GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreDataSummary>>, DataStatisticsView> implements DataStatisticsPresenter {

    @Override
    public void loadSummary() {
        // With no attached view there is no ApiService to build the request from, so nothing is
        // sent.
        if (!isViewAttached()) {
            return;
        }
        final DataStatisticsView view = getView();
        // No loading state or showContent is touched, so the totals fill in whenever they arrive
        // and do not hold up the list.
        view.createApiService().getStoreDataTotalSummary(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // The reply may arrive after the screen has gone, and the captured view must not
                // be driven then.
                if (!isViewAttached()) {
                    return;
                }
                view.showSummary(((GetStoreDataTotalSummaryResultResponse) result).getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                Application.showToast(message);
            }
        });
    }
}
