package com.m1248.android.mall.presenter.shop;

import com.m1248.android.mall.base.list.BasePresenter;

public interface BeautyShopCommunityPresenter extends BasePresenter<BeautyShopCommunityView> {

    /**
     * Loads the brands the shop already has; they come back as the selection.
     */
    void loadData();

    void uploadImage(String key, String path);
}
