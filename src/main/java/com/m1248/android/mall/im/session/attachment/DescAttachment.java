/*
 * An IM custom message carrying one description text nested in a content object. toJson serializes
 * the whole object with Gson, so the JSON keys follow the field names.
 */
package com.m1248.android.mall.im.session.attachment;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 说明文字消息。JSON: {"content":{"desc"}}
 */
public class DescAttachment implements MsgAttachment {
    private Content content;

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
