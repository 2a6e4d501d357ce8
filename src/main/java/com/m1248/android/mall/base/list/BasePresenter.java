/*
 * Narrows BaseLcePresenter to views of type WaitDialogView and adds no methods of its own.
 */
package com.m1248.android.mall.base.list;

import com.midatia.common.base.mvp.BaseLcePresenter;
import com.midatia.common.base.mvp.WaitDialogView;

public interface BasePresenter<V extends WaitDialogView> extends BaseLcePresenter<V> {
}
