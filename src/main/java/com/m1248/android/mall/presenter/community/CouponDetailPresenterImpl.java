/*
 * Adds nothing to MvpBasePresenter beyond attaching and detaching the plain BaseView.
 */
package com.m1248.android.mall.presenter.community;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.base.list.BaseView;

public class CouponDetailPresenterImpl extends MvpBasePresenter<BaseView> implements CouponDetailPresenter {
}
