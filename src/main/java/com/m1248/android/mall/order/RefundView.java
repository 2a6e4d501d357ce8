/*
 * View contract for the refund screen: the presenter fills in the type label, detail, actions or
 * completed state from a loaded refund, and reports when agreeing or rejecting succeeds.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.api.result.GetSellerRefundInfoResult;
import com.m1248.android.mall.base.list.BaseView;

public interface RefundView extends BaseView {

    void showRefundDetail(GetSellerRefundInfoResult r);

    void showRefundActions(GetSellerRefundInfoResult r);

    void showRefundType(String text);

    void onAgreeSuccess();

    void showRefundCompleted();

    void onRejectSuccess();
}
