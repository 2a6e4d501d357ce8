/*
 * Adds nothing to MvpBasePresenter beyond attaching and detaching FireSaleCircleView.
 */
package com.m1248.android.mall.presenter.firesale;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class FireSaleCirclePresenterImpl extends MvpBasePresenter<FireSaleCircleView> implements FireSaleCirclePresenter {
}
