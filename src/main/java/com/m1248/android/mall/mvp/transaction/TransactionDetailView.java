/*
 * Declares the single callback that receives a loaded order together with its list of ordered
 * goods.
 */
package com.m1248.android.mall.mvp.transaction;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;

import java.util.List;

public interface TransactionDetailView extends BaseView {

    void showOrder(Order order, List<OrderGoods> rows);
}
