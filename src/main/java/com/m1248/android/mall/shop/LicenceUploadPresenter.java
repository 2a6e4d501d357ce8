/*
 * Contract for uploading one licence image file under a caller-chosen key.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;

public interface LicenceUploadPresenter extends BasePresenter<LicenceUploadView> {
    void uploadImageFile(String key, String file);
}
