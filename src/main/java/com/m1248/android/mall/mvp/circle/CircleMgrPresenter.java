/*
 * Presenter contract for loading the current user's community summary.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.base.list.BasePresenter;

public interface CircleMgrPresenter extends BasePresenter<CircleMgrView> {

    void requestMyCircleInfo();
}
