package com.m1248.android.mall.presenter.template;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ServicePayPresenter extends BasePresenter<ServicePayView> {

    /**
     * Loads the template service offer and the current user, and binds both together.
     */
    void requestServiceInfo();

    /**
     * false starts the free trial, true buys the service.
     */
    void tryOrBuyService(boolean buy);
}
