/*
 * Subclass of ImageSelectorBuilder that adds nothing; its only constructor is private.
 */
package com.m1248.android.mall.activity.imageselector;

import android.content.Context;

/**
 * 多图选择的另一个名字：与 ImageSelectorBuilder 是同一个入口
 */
public class ImageSelector extends ImageSelectorBuilder {

    private ImageSelector(Context context) {
        super(context);
    }
}
