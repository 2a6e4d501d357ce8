/*
 * Presenter contract for MyCircleInfoView with a single load request.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.base.list.BasePresenter;

public interface MyCircleInfoPresenter extends BasePresenter<MyCircleInfoView> {
    void loadMyCircleInfo();
}
