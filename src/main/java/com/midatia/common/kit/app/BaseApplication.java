package com.midatia.common.kit.app;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.midatia.common.base.TopApplication;

import java.lang.ref.WeakReference;

/**
 * Keeps the application context for the static helpers of the kit and shows toasts.
 */
public abstract class BaseApplication extends TopApplication {

    private static Context sContext;
    private static WeakReference<Activity> sTopActivity;

    @Override
    public void onCreate() {
        sContext = getApplicationContext();
        super.onCreate();
    }

    public static Context context() {
        return sContext;
    }

    /**
     * Called by every screen as it is created; the last one is the screen messages are shown on.
     */
    public static void addActivity(Activity activity) {
        sTopActivity = new WeakReference<>(activity);
    }

    public static void showToast(String message) {
        if (sContext != null && message != null) {
            Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A longer-lived message, shown from the last created screen while it is alive.
     */
    public static void showMessage(String message) {
        Activity top = sTopActivity == null ? null : sTopActivity.get();
        Context context = top != null && !top.isFinishing() ? top : sContext;
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
