/*
 * Adds three per-order actions to the generic list presenter: delete and close act on an
 * OrderGoods row, and confirm delivery acts on an Order.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;

public interface OrderListPresenter2<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends BaseListView<RESULT, RESP>>
    extends
    BaseListPresenter<RESULT, RESP, V> {

  void deleteOrder2(OrderGoods order);

  void closeOrder(OrderGoods order, int reason, boolean giveBaozhengjin);

  void confirmDelivery2(Order myOrder, String yinquChoujiangCode);
}
