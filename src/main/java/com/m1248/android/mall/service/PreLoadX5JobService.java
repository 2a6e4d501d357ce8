/*
 * Preloads the QbSdk web environment off the main thread as queued background work. Callers hand
 * work to enqueue, which schedules it under a fixed job id. onHandleWork starts the environment
 * initialization with preInitCallback and then queries the core's init status. The callback logs
 * each finished stage and calls stopSelf.
 */
package com.m1248.android.mall.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.tencent.smtt.sdk.QbSdk;
import com.midatia.common.kit.util.LogUtils;

public class PreLoadX5JobService extends JobIntentService {
    /**
     * JobIntentService expects every piece of work queued for the same service class to use the
     * same job id, so enqueue always passes this constant.
     */
    private static final int JOB_ID = 1000;
    private String TAG = "PreLoadX5JobService";

    public static void enqueue(Context context, Intent work) {
        enqueueWork(context, PreLoadX5JobService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        initX5();
        checkCoreInited();
    }

    private void initX5() {
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
        LogUtils.debug(TAG, "预加载中...");
    }

    /**
     * Both callbacks call stopSelf, so whichever init stage reports first asks the service to
     * stop.
     */
    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished(boolean result) {
            LogUtils.debug(TAG, " onViewInitFinished is " + result);
            stopSelf();
        }

        @Override
        public void onCoreInitFinished() {
            LogUtils.debug(TAG, " onViewInitFinished is " + "初始化完成");
            stopSelf();
        }
    };

    private void checkCoreInited() {
        QbSdk.isTbsCoreInited();
    }

}
