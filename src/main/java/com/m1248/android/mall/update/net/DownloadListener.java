package com.m1248.android.mall.update.net;

/**
 * Events of a DownloadTask, delivered on the main thread. Status values are the
 * UpdateConstants.STATUS_* codes.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    /**
     * narrow is one of the DownloadTask.ERROR_* codes, reason the HTTP status (0 when there was
     * none) and path the file the download went to.
     */
    void onError(int narrow, int reason, String path);

    void onStatusChanged(int status);
}
