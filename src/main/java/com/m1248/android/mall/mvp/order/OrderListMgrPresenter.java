package com.m1248.android.mall.mvp.order;

import com.m1248.android.mall.base.list.BasePresenter;

/**
 * Badge counts of the order manager: the shop's own orders and the market (purchase) orders.
 */
public interface OrderListMgrPresenter extends BasePresenter<OrderListMgrView> {

    void loadShopCounts();

    void loadMarketCounts();
}
