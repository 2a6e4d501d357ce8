/*
 * Presenter contract over ImageUploadView that adds uploading an image by its file path.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BasePresenter;

public interface GoodsPublishDetailView extends BasePresenter<ImageUploadView> {

    void uploadImage(String path);
}
