/*
 * Screen contract that receives one order together with its list of OrderGoods.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;

import java.util.List;

public interface OrderDetailView extends BaseView{
    void showOrderDetail(Order order,List<OrderGoods> orderGoods);
}
