/*
 * Presenter-side contract for the manage screen that adds only a refresh callback.
 */
package com.m1248.android.mall.webpage.presenter;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ManageView extends BasePresenter<ManageBaseView>{
    void onRefresh();
}
