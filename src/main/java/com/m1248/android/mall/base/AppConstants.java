package com.m1248.android.mall.base;

import android.os.Environment;

import com.m1248.android.mall.Application;
import com.midatia.common.kit.app.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class AppConstants {

    /**
     * System property that points the app at another API server (a test's local server, say).
     */
    public static final String API_BASE_URL_PROPERTY = "mall.api.base_url";
    private static final String DEFAULT_API_BASE_URL = "https://api.mall.example/";

    public static final String CACHE_DIR = BaseApplication.context().getCacheDir().getAbsolutePath() + "/";

    /**
     * Pictures saved for the user (posters, goods images) go to the public pictures folder.
     */
    public static final String PICTURES_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/mall/";

    /**
     * Read on every use, so a change of the setting applies to the next service created.
     */
    public static String getApiBaseUrl() {
        return System.getProperty(API_BASE_URL_PROPERTY, DEFAULT_API_BASE_URL);
    }

    /**
     * Headers sent with every API request: who is signed in.
     */
    public static Map<String, String> getApiCommonHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (Application.isLoggedIn()) {
            headers.put("token", Application.getAccessToken());
            headers.put("uid", String.valueOf(Application.getCurrentUserId()));
        }
        return headers;
    }
}
