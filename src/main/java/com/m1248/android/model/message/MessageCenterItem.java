/*
 * One row of the message center: a category code, a Message and an unread count. Only the count
 * has a setter, so it alone can be updated locally.
 */
package com.m1248.android.model.message;

public class MessageCenterItem {
    private int category;
    private Message message;
    private int unreadCount;

    public int getCategory() {
        return category;
    }

    public Message getMessage() {
        return message;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
