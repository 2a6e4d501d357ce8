/*
 * Receives an update check's error code and the response it produced.
 */
package com.m1248.android.mall.update;

public interface UpdateResultListener {
    void onResult(int error, UpdateResponse response);
}
