/*
 * Per-user flag in private SharedPreferences: the key is the prefix plus the current user id, so
 * each account tracks its own promotion place state.
 */
package com.m1248.android.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.m1248.android.mall.Application;

/**
 * 社区店的本地设置：推广地址是否已设置过（按用户保存）
 */
public class CommunitySettings {
    private static final String PREF_NAME = "community_settings";
    private static final String KEY_PLACE_SET = "place_set_";

    private static SharedPreferences prefs() {
        return Application.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until the current user's promotion place has been saved or loaded once.
     */
    public static boolean needPlaceSetting() {
        return !prefs().getBoolean(KEY_PLACE_SET + Application.getCurrentUserId(), false);
    }

    public static void setPlaceSettingDone() {
        // apply() writes to disk in the background, but needPlaceSetting sees the new value at
        // once.
        prefs().edit().putBoolean(KEY_PLACE_SET + Application.getCurrentUserId(), true).apply();
    }
}
