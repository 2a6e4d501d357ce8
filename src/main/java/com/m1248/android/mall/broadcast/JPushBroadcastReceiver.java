/*
 * Routes JPush SDK broadcasts. Each one is first written to the debug log with a dump of its
 * extras, and then the action picks the work. Received messages and notifications are re-sent as
 * an in-process RECEIVE_PUSH broadcast with their message type. A tapped notification goes to the
 * running main screen, the message list, or a newly started MainActivity, depending on whether
 * MainActivity runs and the app is in front. Other actions are only logged.
 */
package com.m1248.android.mall.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.m1248.android.mall.activity.MainActivity;
import com.m1248.android.mall.activity.MessageListActivity;
import com.midatia.common.kit.util.LogUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras dump is built before the action is checked, so it runs for every broadcast,
        // including unhandled ones.
        LogUtils.debug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasString(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtils.debug(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processMessage(context, bundle);
            sendReceivePushBroadcast(context, intent);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的通知");
            // The ID is an int extra, so getInt is used; an absent key yields 0.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            sendReceivePushBroadcast(context, intent);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.debug(TAG, "[MyReceiver] 用户点击打开了通知");
            // A tapped notification has three outcomes. If MainActivity is running and the app is
            // in front, an in-process "intent_key_push" broadcast carries the notification extras.
            // If it is running but in the background, the message list opens for the
            // notification's message type. If it is not running, MainActivity is started with the
            // extras.
            if (MainActivity.isRunning) {
                if (isAppOnForeground(context)) {
                    LogUtils.debug(TAG, "[MyReceiver] Main已经启动~");
                    Intent mainIntent = new Intent("intent_key_push");
                    mainIntent.putExtras(bundle);
                    // key_push=true marks the extras as coming from a tapped notification; the
                    // same extras and flag go on the launch intent below, so both routes hand over
                    // identical data.
                    mainIntent.putExtra("key_push", true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(mainIntent);
                } else {
                    MessageListActivity.start(context, PushMessageTypeHelper.getMessageType(intent));
                }
            } else {
                LogUtils.debug(TAG, "[MyReceiver] Main还未启动~");
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.putExtras(bundle);
                mainIntent.putExtra("key_push", true);
                // A receiver's context is not an Activity, so NEW_TASK is needed to start an
                // activity from it; CLEAR_TOP removes activities above an existing MainActivity
                // instance in its task.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mainIntent);
            }
            // Sent after whichever of the three routes ran, so listeners hear of every tap
            // regardless of app state.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.m1248.android.mall.CLICK_PUSH"));
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtils.debug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtils.debug(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.debug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void processMessage(Context context, Bundle bundle) {
    }


    /**
     * Checks whether this app's main process is currently running with foreground importance.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case counts as not in the foreground.
        if (processInfos == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            // Only a process whose name equals the package name counts, which is the app's default
            // process; secondary processes named like "package:suffix" never match.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(processInfo.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both received messages and received notifications end here; key_ctg holds the message type,
     * or -1 when the extra is absent or its JSON cannot be read.
     */
    private void sendReceivePushBroadcast(Context context, Intent intent) {
        Intent receiveBroadcast = new Intent("com.m1248.android.mall.RECEIVE_PUSH");
        receiveBroadcast.putExtra("key_ctg", PushMessageTypeHelper.getMessageType(intent));
        LocalBroadcastManager.getInstance(context).sendBroadcast(receiveBroadcast);
    }

    /**
     * Produces one "\nkey:K, value:V" line per extra for logging. The notification ID and
     * connection flag use their typed getters because getString returns null for non-String
     * values. The JSON extra is expanded into one line per field.
     */
    private static String buildExtrasString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds no line, only a log note.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.debug(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // For example, an extra of {"templateCode":"X"} appends
                        // "\nkey:cn.jpush.android.EXTRA, value: [templateCode - X]".
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.debug(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
