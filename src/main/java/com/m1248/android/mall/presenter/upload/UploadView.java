/*
 * Receives each upload's result, carrying back the key and local path given to
 * UploadPresenter.upload.
 */
package com.m1248.android.mall.presenter.upload;

import com.m1248.android.mall.base.list.BaseView;

public interface UploadView extends BaseView {

    void onUploadSuccess(String key, String localPath, String url);

    void onUploadFailed(String key, String localPath, int code, String message);
}
