/*
 * Presenter contract for one refund: set its number first, then load it, agree to it or reject it,
 * and read the order serial number.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.base.list.BasePresenter;

public interface RefundPresenter extends BasePresenter<RefundView> {
    void setRefundNumber(String refundNumber);

    void agreeRefund(String content);

    void rejectRefund(String content);

    String getSerialNumber();

    void loadRefundInfo();
}
