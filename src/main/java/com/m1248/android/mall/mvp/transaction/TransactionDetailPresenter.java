/*
 * Declares one call: load the detail of the order with the given number.
 */
package com.m1248.android.mall.mvp.transaction;

import com.m1248.android.mall.base.list.BasePresenter;

public interface TransactionDetailPresenter extends BasePresenter<TransactionDetailView> {

    void requestDetail(String orderNo);
}
