/*
 * Result pairing an Order and a RefundV2, both read-only and null unless filled.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.RefundV2;

public class GetSellerRefundInfoResult {
    private Order order;
    private RefundV2 refund;

    public Order getOrder() {
        return order;
    }

    public RefundV2 getRefund() {
        return refund;
    }
}
