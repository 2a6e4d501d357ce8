/*
 * Contract for preparing a service screen from a URL.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ServicePresenter extends BasePresenter<ServiceView> {
    void prepareService(String url);
}
