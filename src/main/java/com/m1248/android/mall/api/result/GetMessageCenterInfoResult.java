/*
 * Wraps the MessageCenterItem list in the list field, and the getter returns null until a list has
 * been set.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.message.MessageCenterItem;

import java.util.List;

public class GetMessageCenterInfoResult {
    private List<MessageCenterItem> list;


    public List<MessageCenterItem> getList() {
        return list;
    }

    public void setList(List<MessageCenterItem> list) {
        this.list = list;
    }
}
