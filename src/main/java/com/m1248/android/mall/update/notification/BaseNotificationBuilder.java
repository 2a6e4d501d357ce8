/*
 * Fluent wrapper over a support-library NotificationCompat.Builder: each setter forwards to the
 * builder and returns this so calls can be chained, and setContentIntent also copies the intent
 * into the separate notification field.
 */
package com.m1248.android.mall.update.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * Wraps a NotificationCompat.Builder. The content intent is also kept in notification, so a
 * subclass can apply it again when it builds.
 */
public class BaseNotificationBuilder {

    protected NotificationCompat.Builder builder;
    /**
     * In this class only contentIntent is written here; every other setting lives in builder
     * alone.
     */
    protected Notification notification = new Notification();

    public BaseNotificationBuilder(Context context) {
        builder = new NotificationCompat.Builder(context);
    }

    public BaseNotificationBuilder setTicker(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    public BaseNotificationBuilder setContentIntent(PendingIntent intent) {
        builder.setContentIntent(intent);
        // This second copy is what lets a subclass put the tap action back on the notification it
        // builds.
        notification.contentIntent = intent;
        return this;
    }

    public BaseNotificationBuilder setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public BaseNotificationBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }
}
