/*
 * A started service that begins loading the Tencent X5 web core as soon as it is created, through
 * the QbSdk calls, and logs when loading finishes. It offers no binding, so it is only used
 * through startService.
 */
package com.m1248.android.mall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tencent.smtt.sdk.QbSdk;
import com.midatia.common.kit.util.LogUtils;

public class PreLoadX5Service extends Service {

    public static final String TAG = "PreLoadX5Service";
    @Override
    public void onCreate() {
        super.onCreate();
        // Loading is started before the core state check, so the check runs after the asynchronous
        // load has been requested.
        initX5();
        checkTbsCoreInited();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 预加载X5内核
     */
    private void initX5() {
        // The callbacks only log results, so a failed load (success false) does not stop or
        // restart this service.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean success) {
                LogUtils.log(TAG," onViewInitFinished is "+success);

            }

            @Override
            public void onCoreInitFinished() {
                LogUtils.log(TAG," onViewInitFinished is "+"初始化完成");

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
        LogUtils.log(TAG,"预加载中...");
    }


    /**
     * 检测X5内核是否已初始化
     */
    private void checkTbsCoreInited(){
        QbSdk.isTbsCoreInited();
    }

}
