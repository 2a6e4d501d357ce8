// Stand-in for NIM UIKit's MsgAdapter (not served): shows the messages of one session, each through
// the view holder NimUIKit has registered for its attachment (text view holder otherwise); sending
// hands the message to NimUIKit and appends it to the list.
package com.netease.nim.uikit.session.module.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {
    /** View type n is made by holderTypes[n]. */
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    /**
     * Starts with the session's messages kept so far.
     */
    public MsgAdapter(String sessionId) {
        super(NimUIKit.queryMessages(sessionId));
    }

    public void sendMessage(IMMessage message) {
        NimUIKit.sendMessage(message);
        getData().add(message);
        notifyItemInserted(getData().size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKit.getMsgItemViewHolder(getItem(position));
        if (type == null) {
            type = MsgViewHolderText.class;
        }
        if (!holderTypes.contains(type)) {
            holderTypes.add(type);
        }
        return holderTypes.indexOf(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = holderTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new Row(holder.createView(parent), holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder row, int position) {
        ((Row) row).holder.bind(getItem(position));
    }

    private static class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
