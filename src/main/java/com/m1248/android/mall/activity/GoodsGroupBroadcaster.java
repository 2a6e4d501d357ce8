/*
 * Sends an in-process local broadcast announcing a goods-group change; receivers of that action
 * get the group under key_group, or no extra when the group is null.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.m1248.android.mall.model.GoodsGroup;

public class GoodsGroupBroadcaster {
    public static void sendChangeGroupBroadcast(Context context, GoodsGroup group){
        Intent intent = new Intent("com.m1248.android.mall.change_group");
        if (group != null){
            intent.putExtra("key_group", group);
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
