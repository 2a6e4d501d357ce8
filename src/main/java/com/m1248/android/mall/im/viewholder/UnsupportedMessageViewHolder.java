/*
 * Fallback for messages this client can't render: it reuses the text bubble but always shows one
 * fixed notice instead of the message content.
 */
package com.m1248.android.mall.im.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;

public class UnsupportedMessageViewHolder extends MsgViewHolderText {

    public UnsupportedMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return "当前客户端版本不支持该消息";
    }
}
