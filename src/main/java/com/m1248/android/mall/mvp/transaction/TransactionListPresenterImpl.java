package com.m1248.android.mall.mvp.transaction;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.order.Order;

/**
 * Paging and loading come from BaseListPresenterImpl; only the order types are fixed here.
 */
public class TransactionListPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, TransactionListView>
        implements TransactionListPresenter {
}
