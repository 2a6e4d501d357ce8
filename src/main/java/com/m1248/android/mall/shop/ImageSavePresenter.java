/*
 * Contract for saving a remote image to local storage, given a context and a URL.
 */
package com.m1248.android.mall.shop;

import android.content.Context;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ImageSavePresenter extends BasePresenter<ImageSaveView> {
    void saveImage(Context context, String url);
}
