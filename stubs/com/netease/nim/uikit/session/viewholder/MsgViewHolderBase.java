// Stand-in for NIM UIKit's MsgViewHolderBase (not served): one row of a session's message list. The
// row holds the sender's name (in place of the head image) on the sender's side, the content in a
// bubble, and a read mark under messages the other side has read; the subclass gives the content
// layout, fills it, and says which of these parts show and which bubble backgrounds it uses.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    private final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    protected View view;
    protected FrameLayout contentContainer;
    private LinearLayout row;
    private TextView head;
    private TextView readReceipt;
    private int inflatedResId = -1;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isShowReadReceipt() {
        return true;
    }

    /** Bubble background of received messages; 0 is none. */
    protected int leftBackground() {
        return 0;
    }

    /** Bubble background of sent messages; 0 is none. */
    protected int rightBackground() {
        return 0;
    }

    protected void onItemClick() {
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    protected MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    public View createView(ViewGroup parent) {
        context = parent.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row = new LinearLayout(context);
        head = new TextView(context);
        head.setPadding(pad, 0, pad, 0);
        contentContainer = new FrameLayout(context);
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        row.addView(head);
        row.addView(contentContainer);
        readReceipt = new TextView(context);
        readReceipt.setText("已读");
        readReceipt.setGravity(Gravity.END);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(readReceipt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = root;
        return root;
    }

    /**
     * The content layout is inflated again whenever the subclass names another one for this message.
     */
    public void bind(IMMessage message) {
        this.message = message;
        int resId = getContentResId();
        if (resId != inflatedResId) {
            contentContainer.removeAllViews();
            if (resId != 0) {
                LayoutInflater.from(context).inflate(resId, contentContainer, true);
            }
            inflatedResId = resId;
            inflateContentView();
        }
        boolean received = message.getDirect() == MsgDirectionEnum.In;
        boolean middle = isMiddleItem();
        row.setGravity(middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        row.removeView(head);
        row.addView(head, received ? 0 : 1);
        head.setText(message.getFromAccount());
        head.setVisibility(!middle && isShowHeadImage() ? View.VISIBLE : View.GONE);
        contentContainer.setBackgroundResource(isShowBubble() ? (received ? leftBackground() : rightBackground()) : 0);
        readReceipt.setVisibility(!received && isShowReadReceipt() && message.isRemoteRead() ? View.VISIBLE : View.GONE);
        bindContentView();
    }
}
