package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.circle.Circle;

import java.util.List;

public interface CirclePickSyncPresenter extends BasePresenter<CirclePickSyncView> {

    /**
     * Syncs the product into every circle of the list; on success the same list reaches the view.
     */
    void syncCircles(int id, long productId, int channel, List<Circle> circles);
}
