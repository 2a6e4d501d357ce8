/*
 * Receives the sold counts of the shop's own orders and of market orders, one callback for each.
 */
package com.m1248.android.mall.mvp.order;

import com.m1248.android.mall.api.result.GetSoldCountResult;
import com.m1248.android.mall.base.list.BaseView;

public interface OrderListMgrView extends BaseView {

    void onShopCountsLoaded(GetSoldCountResult.Counts shopCounts);

    void onMarketCountsLoaded(GetSoldCountResult.Counts marketCounts);
}
