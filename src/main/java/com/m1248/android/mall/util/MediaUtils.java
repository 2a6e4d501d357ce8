/*
 * Adds an image file to the device gallery and classifies URIs by scheme. isHttpUri builds on
 * getUriScheme, so a null URI simply counts as not HTTP.
 */
package com.m1248.android.mall.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaUtils {

    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";

    /**
     * Inserts the file into the media store with its absolute path as both title and description,
     * then broadcasts a scan request for it. A missing file is only logged, and the broadcast
     * still goes out.
     */
    public static void saveImageToGallery(Context context, File file) {
        // 把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getAbsolutePath(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    @Nullable
    public static String getUriScheme(@Nullable Uri uri){
        return uri == null? null : uri.getScheme();
    }

    public static boolean isHttpUri(@Nullable Uri uri){
        String scheme = getUriScheme(uri);
        // Only the exact lowercase strings "http" and "https" match the reported scheme.
        return SCHEME_HTTPS.equals(scheme) || SCHEME_HTTP.equals(scheme);
    }
}
