/*
 * Starts activities with a boolean extra stored under ACTION_BAR_KEY, which SlideHelper later
 * reads from the started activity's intent to decide whether its preview image gets status-bar
 * padding. Plain starts go through startActivityExtras on the calling thread. Result-based starts
 * go through startActivityForResultDelayed, which adds the extra and then posts the actual start
 * to the main looper, optionally after a delay. PREVIEW_IMAGE_KEY names the byte-array extra that
 * SlideHelper decodes as the preview bitmap.
 */
package com.midatia.common.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.midatia.common.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 启动Activity的工具类，并传递是否带ActionBar的标记
 */
public class IntentUtils {
    protected static final String TAG = "IntentUtils";

    /**
     * Protected so that SlideHelper, in the same package, can read the flag back with the same
     * key.
     */
    protected static final String ACTION_BAR_KEY = "has_actionbar";

    public static String PREVIEW_IMAGE_KEY = "preview_image";

    public static void startActivity(Context context, Intent intent) {
        startActivityExtras(context, intent, 0, false);
    }

    public static void startActivityWithActionBar(Context context, Intent intent, boolean hasActionbar) {
        startActivityExtras(context, intent, 0, hasActionbar);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        startActivityForResultDelayed(activity, intent, 0, false, requestCode);
    }

    public static void startActivityForResultWithActionBar(Activity activity, Intent intent, boolean hasActionbar,
            int requestCode) {
        startActivityForResultDelayed(activity, intent, 0, hasActionbar, requestCode);
    }

    /**
     * The delay is in milliseconds. When it is positive, lastTarget runs on a newly created
     * single-thread scheduler. Otherwise lastTarget runs on the caller's thread. Either way,
     * startActivityForResult itself runs later as a main-looper message, not inside this call.
     */
    public static void startActivityForResultDelayed(final Activity activity, final Intent intent, long delay,
            final boolean hasActionbar, final int requestCode) {
        // Bound to the main looper so that the start runs on the UI thread even when lastTarget
        // runs on the scheduler thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable startRunnable = new Runnable() {
            @Override
            public void run() {
                activity.startActivityForResult(intent, requestCode);
            }
        };

        Runnable lastTarget = new Runnable() {

            @Override
            public void run() {
                activity.findViewById(android.R.id.content);
                if (hasActionbar) {
                    activity.findViewById(R.id.content_view);
                }

                try {
                    // The extra is added before the start is posted, so the started activity's
                    // intent already carries the flag.
                    intent.putExtra(ACTION_BAR_KEY, hasActionbar);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    System.gc();
                }

                // 在主线程中启动
                handler.post(startRunnable);
            }
        };

        // A delay of zero or less skips the scheduler entirely.
        if (delay > 0) {
            ScheduledExecutorService delayExexutor = Executors.newSingleThreadScheduledExecutor();
            delayExexutor.schedule(lastTarget, delay, TimeUnit.MILLISECONDS);
        } else {
            lastTarget.run();
        }
    }

    /**
     * Adds the flag and starts the activity immediately on the calling thread.
     */
    public static void startActivityExtras(Context context, Intent intent, long delay, final boolean hasActionbar) {
        intent.putExtra(ACTION_BAR_KEY, hasActionbar);
        context.startActivity(intent);
    }

}
