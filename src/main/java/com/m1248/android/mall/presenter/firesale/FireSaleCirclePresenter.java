package com.m1248.android.mall.presenter.firesale;

import com.m1248.android.mall.base.list.BasePresenter;

/**
 * The circle list is paged by the screen's own list base; the presenter adds no action.
 */
public interface FireSaleCirclePresenter extends BasePresenter<FireSaleCircleView> {
}
