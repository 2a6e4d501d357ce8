package com.m1248.android.mall.presenter.upload;

import com.m1248.android.mall.base.list.BasePresenter;

public interface UploadPresenter extends BasePresenter<UploadView> {

    /**
     * Uploads the local image; the result goes back with the same key and path.
     */
    void upload(String key, String path);
}
