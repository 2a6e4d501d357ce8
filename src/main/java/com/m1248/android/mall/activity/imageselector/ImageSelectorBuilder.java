/*
 * Collects options for MultiImageSelectorActivity, with defaults of camera shown, up to 9 images,
 * and multi mode. It then starts that activity for a result. No default list is passed, so the
 * grid starts with nothing selected. Each setter returns this so calls can chain, and the last
 * mode call wins.
 */
package com.m1248.android.mall.activity.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 打开多图选择：选择结果以路径列表放在 "select_result" 中返回
 */
public class ImageSelectorBuilder {
    private final Context context;
    private boolean showCamera = true;
    /**
     * Upper limit on how many images can be picked in multi mode.
     */
    private int count = 9;
    private int mode = MultiImageSelectorActivity.MODE_MULTI;

    protected ImageSelectorBuilder(Context context) {
        this.context = context;
    }

    public static ImageSelectorBuilder create(Context context) {
        return new ImageSelectorBuilder(context);
    }

    public ImageSelectorBuilder showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImageSelectorBuilder count(int count) {
        this.count = count;
        return this;
    }

    public ImageSelectorBuilder single() {
        mode = MultiImageSelectorActivity.MODE_SINGLE;
        return this;
    }

    public ImageSelectorBuilder multi() {
        mode = MultiImageSelectorActivity.MODE_MULTI;
        return this;
    }

    /**
     * The result arrives in the given activity's onActivityResult under requestCode.
     */
    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(), requestCode);
    }

    /**
     * The result arrives in the given fragment's onActivityResult, not the activity's.
     */
    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(), requestCode);
    }

    private Intent createIntent() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_MAX_COUNT, count);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, mode);
        return intent;
    }
}
