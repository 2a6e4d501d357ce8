/*
 * Declares the statistics screen's view: the inherited list callbacks for StoreDataSummary pages
 * plus one for the totals.
 */
package com.m1248.android.mall.presenter.data;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetStoreDataTotalSummaryResult;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.mall.model.store.StoreDataSummary;

public interface DataStatisticsView extends BaseListView<GetBaseListPageResultV2<StoreDataSummary>, GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreDataSummary>>> {

    /**
     * Called with the whole totals result from loadSummary.
     */
    void showSummary(GetStoreDataTotalSummaryResult result);
}
