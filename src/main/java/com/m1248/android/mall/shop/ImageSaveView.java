/*
 * Marker view contract for image saving; it adds nothing to the base view.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BaseView;

public interface ImageSaveView extends BaseView {
}
