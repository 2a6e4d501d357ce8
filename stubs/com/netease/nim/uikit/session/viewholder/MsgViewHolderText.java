// Stand-in for NIM UIKit's MsgViewHolderText (not served): a message shown as text, the message's
// content unless the subclass gives other text.
package com.netease.nim.uikit.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView bodyText;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** No layout: the text view is made in code. */
    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        bodyText = new TextView(context);
        contentContainer.addView(bodyText);
    }

    @Override
    protected void bindContentView() {
        bodyText.setText(getDisplayText());
    }

    protected String getDisplayText() {
        return message.getContent();
    }
}
