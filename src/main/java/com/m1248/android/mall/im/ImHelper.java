package com.m1248.android.mall.im;

import android.content.Context;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.MainActivity;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM 帐号与状态：登录的云信帐号（本地保存）、应用是否已启动
 */
public class ImHelper {
    private static final String PREF_NAME = "im_helper";
    private static final String KEY_ACCOUNT = "account";

    private static String account;
    private static boolean appStarted;

    /**
     * Set by the splash screen; notifications that arrive before it start the app from scratch.
     */
    public static void setAppStarted(boolean started) {
        appStarted = started;
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
        Application.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_ACCOUNT, imAccount).apply();
    }

    /**
     * Empty or null means no IM login has succeeded for this install.
     */
    public static String getAccount() {
        if (account == null) {
            account = Application.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_ACCOUNT, null);
        }
        return account;
    }

    /**
     * Status bar config used until the user changes it: ring and vibrate, opening the main screen.
     */
    public static StatusBarNotificationConfig getDefaultNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = R.mipmap.ic_launcher;
        config.ring = true;
        config.vibrate = true;
        return config;
    }
}
