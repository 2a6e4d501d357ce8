/*
 * Subclasses NIM's Mi push receiver and overrides all five callbacks with empty bodies. Since none
 * of them calls super, the superclass handling for registration results, command results,
 * pass-through messages, notification clicks and notification arrivals is not run through this
 * receiver.
 */
package com.m1248.android.mall.im.receiver;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MIPushMyReceiver extends MiPushMessageReceiver{

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // 不做任何处理
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // 不做任何处理
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // 不做任何处理
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // 不做任何处理
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // 不做任何处理
    }
}
