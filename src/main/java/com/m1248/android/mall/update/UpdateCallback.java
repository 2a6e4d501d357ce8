/*
 * Receives download start, percentage progress and failure (error code plus detail) events from
 * the update manager.
 */
package com.m1248.android.mall.update;

public interface UpdateCallback {
    void onStart();
    void onProgress(int progress);
    void onFailed(int error,String detail);
}
