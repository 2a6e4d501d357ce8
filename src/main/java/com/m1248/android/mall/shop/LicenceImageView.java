/*
 * Receives the loaded licence data with its type, and upload outcomes tagged with the key and
 * local file that started them.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.list.BaseView;

public interface LicenceImageView extends BaseView {
    void showLicence(GetShopMgrResult getShopMgrResult, int type);

    void showUploadSuccess(String key, String file, String url);

    void showUploadError(String key, String file, int code, String message);
}
