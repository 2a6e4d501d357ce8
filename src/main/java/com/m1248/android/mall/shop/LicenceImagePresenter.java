/*
 * Contract for a screen that shows the shop's licence and uploads licence images under
 * caller-chosen keys.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;

public interface LicenceImagePresenter extends BasePresenter<LicenceImageView> {
    void uploadLicenceImage(String key, String file);

    void loadLicence();
}
