package com.m1248.android.mall.presenter.community;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.base.list.BaseView;

/**
 * The detail top fragments get their data from the host screen; the presenter only ties them to
 * the view.
 */
public interface CouponDetailPresenter extends BasePresenter<BaseView> {
}
