package com.m1248.android.mall.util;

import android.content.Context;

import com.midatia.common.kit.util.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external) as a whole: their size for the settings screen,
 * and emptying them. Single entries of the file cache are dropped with
 * com.midatia.common.cache.CacheUtils instead.
 */
public class CacheUtils {

    /**
     * "0K" when empty; kilobytes below one megabyte, then megabytes or gigabytes with one decimal.
     */
    public static String getCacheSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (bytes < 1024L * 1024) {
            return bytes / 1024 + "K";
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fM", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fG", bytes / (1024.0 * 1024 * 1024));
    }

    public static void clearCache(Context context) {
        FileUtils.deleteFile(context.getCacheDir(), false);
        FileUtils.deleteFile(context.getExternalCacheDir(), false);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
