/*
 * View for one order's detail, with a callback for each action that completes.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.api.result.GetOrderDetailResult;
import com.m1248.android.mall.base.list.BaseView;

public interface OrderDetailView extends BaseView {
  void showOrder(GetOrderDetailResult data);

  void onOrderDeleted();

  void onOrderClosed();

  void onDeliveryConfirmed();
}
