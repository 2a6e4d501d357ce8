/*
 * Adapts MessagePayback items to BaseListAdapter rows. createViewHolder always inflates
 * list_cell_message_payback into a MessagePaybackViewHolder with view type 0. bindView casts the
 * holder and the data and hands them to bindPayback.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.m1248.android.mall.R;
import com.m1248.android.model.MessagePayback;
import com.midatia.common.base.BaseListAdapter;

public class MessagePaybackAdapter extends BaseListAdapter {
    @Override
    public void bindView(int viewType, BaseListAdapter.BaseViewHolder viewHolder, int position, Object data) {
        // Every item must be a MessagePayback, or this cast throws ClassCastException.
        bindPayback(viewType, (MessagePaybackViewHolder) viewHolder, position, (MessagePayback) data);
    }

    @Override
    public BaseListAdapter.BaseViewHolder createViewHolder(int viewType, int itemViewType, ViewGroup parent) {
        return createPaybackViewHolder(viewType, itemViewType, parent);
    }

    public MessagePaybackViewHolder createPaybackViewHolder(int viewType, int itemViewType, ViewGroup parent) {
        return new MessagePaybackViewHolder(inflateView(parent, R.layout.list_cell_message_payback),0);
    }

    /**
     * The body is empty, so each row keeps the content of the inflated layout.
     */
    public void bindPayback(int viewType, MessagePaybackViewHolder viewHolder, int position, MessagePayback data) {

    }

    static class MessagePaybackViewHolder extends BaseListAdapter.BaseViewHolder {

        public MessagePaybackViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
