/*
 * When a view is attached, asks it to create its API service; otherwise it does nothing.
 */
package com.m1248.android.mall.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ServicePresenterImpl extends MvpBasePresenter<ServiceView> implements ServicePresenter {
    @Override
    public void prepareService(String url) {
        if (!isViewAttached()) {
            return;
        }
        getView().createApiService();
    }
}
