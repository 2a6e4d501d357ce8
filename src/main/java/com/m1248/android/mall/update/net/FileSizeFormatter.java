package com.m1248.android.mall.update.net;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Turns a byte count, given as text, into B / KB / MB / GB with two decimals above bytes.
 */
public class FileSizeFormatter {

    public static String format(String size) {
        if (TextUtils.isEmpty(size)) {
            return "";
        }
        long bytes;
        try {
            bytes = Long.parseLong(size.trim());
        } catch (NumberFormatException e) {
            // not a byte count: shown as given
            return size;
        }
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", bytes / (1024.0 * 1024 * 1024));
    }
}
