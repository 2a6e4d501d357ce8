/*
 * Fixes the list presenter's types to StoreDataSummary pages in a client response, bound to
 * DataStatisticsView.
 */
package com.m1248.android.mall.presenter.data;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.model.store.StoreDataSummary;

/**
 * Pages the per-store figures and loads the totals above them.
 */
public interface DataStatisticsPresenter extends BaseListPresenter<GetBaseListPageResultV2<StoreDataSummary>, GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreDataSummary>>, DataStatisticsView> {

    /**
     * The result arrives through DataStatisticsView.showSummary, not as a return value.
     */
    void loadSummary();
}
