/*
 * Declares one batch action, removing the given fire sales, with results reported through
 * FireSaleBatchView.
 */
package com.m1248.android.mall.presenter.firesale;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.FireSale;

import java.util.List;

public interface FireSaleBatchPresenter extends BasePresenter<FireSaleBatchView> {

    void removeFireSales(List<FireSale> fireSales);
}
