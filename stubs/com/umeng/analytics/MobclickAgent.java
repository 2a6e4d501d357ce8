package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for Umeng analytics' MobclickAgent (the served 8.0.0 jar needs Umeng's common SDK, whose classes do not
 * load on this JVM, and its reports go to the maker's cloud): a page session is timed from onResume to onPause and
 * written to the Android log instead of being reported.
 */
public class MobclickAgent {

    private static long resumedAt;

    public static void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", context.getClass().getSimpleName() + " shown for "
                + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
    }
}
