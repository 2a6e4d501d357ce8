/*
 * Declares the two hooks the order list screen supplies for paging: building the request for one
 * page, and turning a response into a pager result.
 */
package com.m1248.android.mall.mvp.transaction;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.order.Order;

import rx.Observable;

/**
 * Pages of sold orders, shown as one row per ordered goods.
 */
public interface TransactionListView extends BaseListView<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> {

    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> requestRecords(ApiService apiService, int pageNumber, int pageSize);

    /**
     * Takes the raw response type, so the implementer casts it to the order page itself.
     */
    IPagerResult toPageResult(GetBaseListResultClientResponse response);
}
