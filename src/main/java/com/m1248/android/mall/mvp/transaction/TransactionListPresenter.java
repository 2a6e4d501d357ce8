/*
 * Binds the base list presenter to pages of Order results in a client response and to
 * TransactionListView, and declares no methods of its own.
 */
package com.m1248.android.mall.mvp.transaction;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.order.Order;

public interface TransactionListPresenter extends BaseListPresenter<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, TransactionListView> {
}
