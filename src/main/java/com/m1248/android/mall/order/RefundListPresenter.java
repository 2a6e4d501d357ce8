/*
 * Presenter contract for loading and filtering refunds by a query string, typed to LogisticsView.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.base.list.BasePresenter;

public interface RefundListPresenter extends BasePresenter<LogisticsView> {

    void filterRefunds(String query);

    void loadRefunds(boolean showProgressView, String query);
}
