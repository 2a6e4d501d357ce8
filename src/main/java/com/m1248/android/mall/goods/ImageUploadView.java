/*
 * Receives either an uploaded image URL or a signal that an upload is in progress.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BaseView;

public interface ImageUploadView extends BaseView {

    void showUploadedImage(String url);

    void showUploadProgress();
}
