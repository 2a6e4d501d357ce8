/*
 * View contract for the manage type list and for image upload outcomes; each upload callback
 * carries back the key and local path it started with.
 */
package com.m1248.android.mall.presenter.shop;

import com.m1248.android.mall.api.result.GetShopManageTypeResult;
import com.m1248.android.mall.base.list.BaseView;

import java.util.List;

public interface ShopTemplateView extends BaseView {

    void onManageTypesLoaded(List<GetShopManageTypeResult.ManageTypes> list);

    void onUploadSuccess(String key, String path, String url);

    void onUploadFailed(String key, String path, int code, String msg);
}
