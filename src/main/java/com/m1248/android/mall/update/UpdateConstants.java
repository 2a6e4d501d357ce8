/*
 * Integer codes shared by the update code: download statuses 0 to 7 (read by
 * UpdateManager.onStatusChanged), package types, and user actions. The action values are 0, 1 and
 * 3, so there is no action code 2.
 */
package com.m1248.android.mall.update;

/**
 * 更新常量
 */

public class UpdateConstants {

    public static final int STATUS_NONE = 0;
    public final static int STATUS_PENDING = 1;
    public final static int STATUS_DOWNLOADING = 2;
    public final static int STATUS_PAUSED = 3;
    public final static int STATUS_COMPLETE = 4;
    public final static int STATUS_ERROR = 5;
    public final static int STATUS_CANCELLED = 6;
    public final static int STATUS_INSTALLING = 7;

    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_DELTA = 1;

    public static final int ACTION_CANCEL = 0;
    public static final int ACTION_CONFIRM = 1;
    public static final int ACTION_INSTALL = 3;
}
