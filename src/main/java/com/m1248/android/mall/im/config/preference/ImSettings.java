/*
 * Keeps IM notification preferences in a private SharedPreferences file: an on/off flag that reads
 * as true until stored otherwise, and the status bar config stored as a JSON string. GSON both
 * writes and reads that JSON, and it skips Class-typed fields both ways, so only the other fields
 * of a config survive a save and load.
 */
package com.m1248.android.mall.im.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.m1248.android.mall.Application;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM 通知设置，保存在本地
 */
public class ImSettings {
    private static final String PREF_NAME = "im_settings";
    private static final String KEY_NOTIFICATION = "notification_enabled";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_config";

    /**
     * The entrance activity class is not stored; a config read back opens the launcher screen.
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Skips any field whose declared type is Class, such as the notification entrance,
            // because Gson refuses to serialize a java.lang.Class value.
            return f.getDeclaredClass() == Class.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No whole class is skipped; only the fields matched above are.
            return false;
        }
    }).create();

    private static SharedPreferences prefs() {
        return Application.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Notifications are on until the user turns them off.
     */
    public static boolean isNotificationEnabled() {
        return prefs().getBoolean(KEY_NOTIFICATION, true);
    }

    /**
     * Null until a config has been saved.
     */
    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        String json = prefs().getString(KEY_STATUS_BAR_CONFIG, null);
        return json == null ? null : GSON.fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void saveStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        // apply writes to disk in the background, but SharedPreferences updates its in-memory copy
        // at once, so a read right after this sees the new JSON.
        prefs().edit().putString(KEY_STATUS_BAR_CONFIG, GSON.toJson(config)).apply();
    }
}
