/*
 * List view contract for paged Order results and their client response wrapper, adding no
 * callbacks.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.order.Order;

public interface OrderListView extends BaseListView<GetBaseListPageResultV2<Order>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> {

}
