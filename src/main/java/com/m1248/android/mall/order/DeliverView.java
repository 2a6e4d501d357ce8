/*
 * View contract for the delivery screen: it shows either the goods or the groupon detail returned
 * by the load, and is told when a delivery request succeeds.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.api.result.GetPrepareDeliverGoodsResult;
import com.m1248.android.mall.api.result.GetPrepareDeliverGrouponResult;
import com.m1248.android.mall.base.list.BaseView;

public interface DeliverView extends BaseView {

    void showGoodsDetail(GetPrepareDeliverGoodsResult r);

    void showGrouponDetail(GetPrepareDeliverGrouponResult r);

    void onDeliverSuccess();
}
