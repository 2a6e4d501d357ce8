/*
 * View contract for brand creation and image uploads; upload callbacks name the local and server
 * paths separately, along with the caller's key.
 */
package com.m1248.android.mall.presenter.signup;

import com.m1248.android.mall.api.result.CreateBrandResult;
import com.m1248.android.mall.base.list.BaseView;

public interface CreateBrandView extends BaseView {

    void onBrandCreated(CreateBrandResult result);

    void onImageUploaded(String key, String localPath, String serverPath);

    void onUploadFailed(String key, String localPath, int errorCode, String errorMessage);
}
