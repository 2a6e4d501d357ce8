package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.circle.Circle;

public interface CircleOfMinePresenter extends BasePresenter<CircleOfMineView> {

    /**
     * Joins the circle first so it gets a current member, then hands the action back to the view.
     */
    void requestCircleAction(int action, Circle circle);
}
