/*
 * Renders OrderGoods items as transaction rows showing the goods title, plus the creation time and
 * yuan-formatted amount taken from goods.getOrder(). The base list adapter calls
 * onCreateItemHolder and onBindItem, and onBindItem casts each data item to OrderGoods before
 * passing it on.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

public class TransactionRecordListAdapter extends BaseListAdapter {

    @Override
    public void onBindItem(int type, BaseViewHolder holder, int position, Object data) {
        bindRecord(type, (ViewHolder) holder, position, (OrderGoods) data);
    }

    @Override
    public BaseViewHolder onCreateItemHolder(int type, int position, ViewGroup parent) {
        return createRecordHolder(type, position, parent);
    }

    public void bindRecord(int type, ViewHolder viewHolder, int position, OrderGoods goods) {
        viewHolder.title.setText(goods.getTitle());
        // Date and amount both come from the linked order, so every OrderGoods here needs a
        // non-null getOrder() or binding throws NullPointerException.
        viewHolder.date.setText(goods.getOrder().getCreateTime());
        viewHolder.amount.setText(MoneyFormatter.formatYuanPrice(goods.getOrder().getAmount()));
    }

    public ViewHolder createRecordHolder(int type, int position, ViewGroup parent) {
        return new ViewHolder(inflateView(parent, R.layout.list_cell_transaction_record), type);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.tv_amount)
        TextView amount;

        /**
         * Unlike the recycler adapters' holders, this base constructor takes the view first and
         * the type second.
         */
        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }
}
