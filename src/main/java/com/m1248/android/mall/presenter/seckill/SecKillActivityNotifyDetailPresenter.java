/*
 * A single call that fetches one item by its id and hands the result to the view's showDetail.
 */
package com.m1248.android.mall.presenter.seckill;

import com.m1248.android.mall.base.list.BasePresenter;

/**
 * 秒杀活动通知详情
 */
public interface SecKillActivityNotifyDetailPresenter extends BasePresenter<SecKillActivityNotifyDetailView> {

    void loadDetail(int id);
}
