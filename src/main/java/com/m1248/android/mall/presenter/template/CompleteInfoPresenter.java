package com.m1248.android.mall.presenter.template;

import com.m1248.android.mall.base.list.BasePresenter;

public interface CompleteInfoPresenter extends BasePresenter<CompleteInfoView> {

    /**
     * Loads the brands the shop already has; they come back as the selection.
     */
    void loadBrands();

    void uploadImage(String key, String path);
}
