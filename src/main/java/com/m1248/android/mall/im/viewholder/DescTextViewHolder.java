/*
 * Shows a custom description attachment as an ordinary text bubble by reusing the text message
 * holder and changing only the text it displays.
 */
package com.m1248.android.mall.im.viewholder;

import com.m1248.android.mall.im.session.attachment.DescAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;

public class DescTextViewHolder extends MsgViewHolderText {
    public DescTextViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        // The cast assumes this holder is only bound to messages carrying a DescAttachment; any
        // other attachment type throws ClassCastException.
        DescAttachment descAttachment = (DescAttachment) message.getAttachment();
        // The shown text is the description with "!" appended, so a description "Hi" renders as
        // "Hi!".
        return descAttachment.getContent().getDesc() + "!";
    }
}
