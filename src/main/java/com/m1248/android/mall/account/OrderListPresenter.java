/*
 * Binds the generic list presenter to paged Order results, their response wrapper and
 * OrderListView, declaring nothing more.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.order.Order;

public interface OrderListPresenter extends BaseListPresenter<GetBaseListPageResultV2<Order>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>,OrderListView> {
}
