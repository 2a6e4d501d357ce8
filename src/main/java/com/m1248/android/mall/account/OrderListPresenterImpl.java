/*
 * An empty class body, so every list-loading behaviour is inherited from BaseListPresenterImpl,
 * typed for Order pages and OrderListView.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.order.Order;

public class OrderListPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<Order>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>,OrderListView>
implements OrderListPresenter{
}
