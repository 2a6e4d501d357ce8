package com.m1248.android.mall.presenter.firesale;

import com.m1248.android.mall.base.list.BaseView;

public interface FireSaleBatchView extends BaseView {

    /**
     * Reloads the list after a batch change.
     */
    void refreshData();
}
