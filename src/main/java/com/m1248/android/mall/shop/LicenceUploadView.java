/*
 * Receives per-upload success addresses or error details, each tagged with the caller's key and
 * local file.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BaseView;

public interface LicenceUploadView extends BaseView {
    void showUploadSuccess(String key, String file, String url);

    void showUploadError(String key, String file, int code, String message);
}
