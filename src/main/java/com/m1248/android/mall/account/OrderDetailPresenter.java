/*
 * Presenter contract that loads one order's detail by order id.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.base.list.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter<OrderDetailView>{

    void loadOrderDetail(String orderId);
}
