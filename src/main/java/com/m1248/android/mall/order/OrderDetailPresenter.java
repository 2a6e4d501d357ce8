/*
 * Contract for the order detail screen: loading one order and closing, deleting or confirming
 * delivery of it.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.base.list.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter<OrderDetailView> {

  /**
   * showLoadingView false refreshes without switching the view to its loading state.
   */
  void loadOrder(boolean showLoadingView, boolean isSupplyOrder, String serialNumber);

  void closeOrder(String serialNumber, int reason, boolean giveRecognizance);

  void deleteOrder(String serialNumber);

  void confirmDelivery(String serialNumber, String yinquChoujiangCode);
}
