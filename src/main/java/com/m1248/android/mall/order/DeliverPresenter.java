/*
 * Presenter contract for the delivery screen: load the goods or groupon detail, submit the
 * delivery, and report whether the loaded detail has no shipping address, which depends on an
 * earlier successful load.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.address.Consignee;
import com.m1248.android.model.order.Order;

public interface DeliverPresenter extends BasePresenter<DeliverView> {

    void loadGoodsDetail(String goodsId, long grouponId, boolean supply);

    void deliverGoods(long grouponId, int accessKeyId, Consignee consignee, long goodsId,
                      long expressId, String expressCode, String expressNumber, Order order,
                      boolean supply);

    boolean lacksShippingAddress();
}
