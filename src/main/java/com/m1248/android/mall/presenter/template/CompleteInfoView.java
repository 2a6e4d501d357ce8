/*
 * Callbacks through which CompleteInfoPresenterImpl returns the shop's brands and the outcome of
 * each image upload, tagged with the caller's key and path.
 */
package com.m1248.android.mall.presenter.template;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.Brand;

import java.util.ArrayList;

public interface CompleteInfoView extends BaseView {

    void onBrandsSelected(ArrayList<Brand> brands);

    void onUploadSuccess(String key, String path, String url);

    void onUploadError(String key, String path, int code, String msg);
}
