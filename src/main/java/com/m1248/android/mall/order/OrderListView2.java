/*
 * List view callbacks for completed order actions. Each one receives the object the action was
 * started with, so the view can update that single entry.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;

public interface OrderListView2<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>>
    extends BaseListView<RESULT, RESP> {
  void onDeliveryConfirmed(Order order);

  void onOrderClosed(OrderGoods order);

  void onOrderDeleted(OrderGoods order);
}
