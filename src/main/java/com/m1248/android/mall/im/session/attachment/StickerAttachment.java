/*
 * A sticker message holding catalog and chartlet strings, serialized whole with Gson.
 * getStickerName reads the chartlet field, so the JSON key stays "chartlet".
 */
package com.m1248.android.mall.im.session.attachment;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 贴图消息：贴图所在的目录和贴图名。JSON: {"catalog","chartlet"}
 */
public class StickerAttachment implements MsgAttachment {
    private String catalog;
    private String chartlet;

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }

    public String getCatalog() {
        return catalog;
    }

    public String getStickerName() {
        return chartlet;
    }
}
