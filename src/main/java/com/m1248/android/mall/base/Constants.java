package com.m1248.android.mall.base;

import android.os.Environment;

import com.midatia.common.kit.app.BaseApplication;

public class Constants {

    /**
     * Where photos taken with the camera for upload are written.
     */
    public static final String PHOTO_DIR = BaseApplication.context()
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/";
}
