package com.m1248.android.mall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A21: the X5 web engine preload (started service and job) and the WeChat registration receiver. */
@RunWith(RobolectricTestRunner.class)
public class WebEngineAndWeChatJobsTest {

    // The engine SDK keeps its download thread and its one init in statics, which an earlier test
    // leaves spent; each preload test gets a sandbox of its own (a config no other test has).
    @Test
    @Config(instrumentedPackages = "com.tencent.smtt.sdk")
    public void theStartedServicePreloadsTheEngineAndLogsItsCallbacks() throws Exception {
        Robolectric.buildService(PreLoadX5Service.class).create();
        List<String> log = waitForLog("PreLoadX5Service", 3);
        assertEquals("预加载中...", log.get(0));
        // this machine has no X5 core, so the view init reports false and the system web view stays
        assertTrue(log.toString(), log.contains(" onViewInitFinished is false"));
    }

    @Test
    @Config(instrumentedPackages = "com.tencent.smtt.utils")
    public void theAppsStartQueuesThePreloadJobWhichStopsOnItsCallback() throws Exception {
        // the app's start (its Application, made before the test) has queued the job
        Context app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1000, scheduler.getAllPendingJobs().get(0).getId());
        // the scheduler runs the queued work: here the test hands it over as the host would
        PreLoadX5JobService job = Robolectric.buildService(PreLoadX5JobService.class).create().get();
        job.onHandleWork(new Intent());
        waitForLog("PreLoadX5JobService", 2);
        assertTrue(shadowOf(job).isStoppedBySelf());
    }

    @Test
    public void theWeChatRefreshBroadcastRegistersTheAppWhichWeChatsAbsenceRefuses() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        ShadowLooper.idleMainLooper();
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) log.add(item.msg);
        assertTrue(log.toString(), log.contains("register app failed for wechat app signature check failed"));
    }

    private static List<String> waitForLog(String tag, int count) throws InterruptedException {
        List<String> log = new ArrayList<>();
        for (int i = 0; i < 100 && log.size() < count; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            log.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) log.add(item.msg);
        }
        return log;
    }
}
