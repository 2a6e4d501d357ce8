package com.m1248.android.mall.presenter.finance;

import com.m1248.android.mall.api.result.GetFinanceInfoResult;
import com.m1248.android.mall.base.list.BaseView;

/**
 * Two screens take this view: the activity only hosts the finance fragment, which shows the data.
 * Each leaves out what it has no widget for, so those two hooks do nothing by default.
 */
public interface FinanceInfoView extends BaseView {

    void showFinanceInfo(GetFinanceInfoResult result);

    default void showLoading(boolean show) {
    }

    default void showTixianButton(boolean tixianEnable) {
    }
}
