/*
 * Holds one process-wide list of NIM custom notifications, newest first, shared through
 * getInstance().
 */
package com.m1248.android.mall.im.main.notification;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.LinkedList;
import java.util.List;

/**
 * 自定义系统通知缓存
 */
public class NotificationCache {

    private List<CustomNotification> notifications = new LinkedList<>();

    public static NotificationCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public final static NotificationCache INSTANCE = new NotificationCache();
    }

    /**
     * Null is ignored, and a notification already in the list (by equals) is not added again; a
     * new one goes to index 0.
     */
    public void addNotification(CustomNotification notification) {
        if (notification == null) {
            return;
        }
        if (!notifications.contains(notification)) {
            notifications.add(0, notification);
        }
    }

    /**
     * Returns the live list itself, so callers see later additions.
     */
    public List<CustomNotification> getNotifications() {
        return notifications;
    }
}
