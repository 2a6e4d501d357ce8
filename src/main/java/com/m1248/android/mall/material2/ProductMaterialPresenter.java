/*
 * Presenter contract bound to SearchHistoryView, exposing startPulling and stopPulling calls.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ProductMaterialPresenter extends BasePresenter<SearchHistoryView> {

    void startPulling();

    void stopPulling();

}
