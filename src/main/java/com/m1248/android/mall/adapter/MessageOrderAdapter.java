/*
 * Adapts MessageOrder items to BaseListAdapter rows. createViewHolder always inflates
 * list_cell_message_order into a MessageOrderViewHolder with view type 0. bindView casts the
 * holder and the data and hands them to bindOrder.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.m1248.android.mall.R;
import com.m1248.android.model.message.MessageOrder;
import com.midatia.common.base.BaseListAdapter;

public class MessageOrderAdapter extends BaseListAdapter {
    @Override
    public void bindView(int viewType, BaseListAdapter.BaseViewHolder viewHolder, int position, Object data) {
        // Every item must be a MessageOrder, or this cast throws ClassCastException.
        bindOrder(viewType, (MessageOrderViewHolder) viewHolder, position, (MessageOrder) data);
    }

    @Override
    public BaseListAdapter.BaseViewHolder createViewHolder(int viewType, int itemViewType, ViewGroup parent) {
        return createOrderViewHolder(viewType, itemViewType, parent);
    }

    public MessageOrderViewHolder createOrderViewHolder(int viewType, int itemViewType, ViewGroup parent) {
        return new MessageOrderViewHolder(inflateView(parent, R.layout.list_cell_message_order),0);
    }

    /**
     * The body is empty, so each row keeps the content of the inflated layout.
     */
    public void bindOrder(int viewType, MessageOrderViewHolder viewHolder, int position, MessageOrder data) {

    }

    static class MessageOrderViewHolder extends BaseListAdapter.BaseViewHolder {

        public MessageOrderViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
