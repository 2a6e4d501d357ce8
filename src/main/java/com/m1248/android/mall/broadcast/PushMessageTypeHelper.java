/*
 * Derives a numeric message type from a push intent by reading the templateCode field of its JSON
 * extra.
 */
package com.m1248.android.mall.broadcast;

import android.content.Intent;
import android.os.Bundle;

import com.m1248.android.model.message.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageTypeHelper {
    /**
     * Reads templateCode from the extra data and maps it with Message.templateCode2Type. Returns
     * -1 when JSONException is thrown.
     */
    public static int getMessageType(Intent intent) {
        int messageType = -1;
        Bundle bundle = intent.getExtras();
        // A missing extras bundle or missing extra returns -1 without parsing.
        String extra = bundle == null ? null : bundle.getString("cn.jpush.android.EXTRA");
        if (extra == null) {
            return messageType;
        }
        try {
            JSONObject json = new JSONObject(extra);
            // getString throws when templateCode is absent, so that case also ends at -1.
            String code = json.getString("templateCode");
            messageType = Message.templateCode2Type(code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageType;
    }
}
