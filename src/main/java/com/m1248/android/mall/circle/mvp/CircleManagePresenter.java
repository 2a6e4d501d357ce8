/*
 * Presenter bound to SearchHistoryView, with an error-message callback and save success and
 * failure callbacks.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.base.list.BasePresenter;

public interface CircleManagePresenter extends BasePresenter<SearchHistoryView> {
    void showErrorMessage(String msg);

    void onSaveSuccess();

    void onSaveError();
}
