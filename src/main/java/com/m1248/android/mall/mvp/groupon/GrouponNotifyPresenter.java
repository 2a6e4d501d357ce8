/*
 * Contract with one call that loads the detail for a given id into the view.
 */
package com.m1248.android.mall.mvp.groupon;

import com.m1248.android.mall.base.list.BasePresenter;

/**
 * 拼团活动通知详情
 */
public interface GrouponNotifyPresenter extends BasePresenter<GrouponNotifyView> {

    void requestDetail(int id);
}
