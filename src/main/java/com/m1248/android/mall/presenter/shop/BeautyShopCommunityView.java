/*
 * View contract for brand loading and image upload results; upload callbacks carry the caller's
 * key and local path along with the URL or error.
 */
package com.m1248.android.mall.presenter.shop;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.Brand;

import java.util.ArrayList;

public interface BeautyShopCommunityView extends BaseView {

    void onBrandsLoaded(ArrayList<Brand> brands);

    void onUploadSuccess(String key, String path, String url);

    void onUploadFailed(String key, String path, int code, String msg);
}
