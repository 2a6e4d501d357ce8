// Stand-in for JPush's JPushInterface (not served): clearAllNotifications removes the notifications this
// app has posted, as JPush does for its own.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
