/*
 * Shows SettleAccountGoods items as list rows of title, yuan-formatted price and creation time.
 * The base list adapter asks onCreateItemHolder for a row built from list_cell_wait_account and
 * calls onBindItem, which casts each data item to SettleAccountGoods before bindAccount copies the
 * three values into the text views.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.SettleAccountGoods;
import com.midatia.common.base.BaseListAdapter;

public class WaitAccountListAdapter extends BaseListAdapter{

    @Override
    public void onBindItem(int type, BaseViewHolder holder, int position, Object data) {
        bindAccount(type, (ViewHolder) holder, position, (SettleAccountGoods) data);
    }

    @Override
    public BaseViewHolder onCreateItemHolder(int type, int position, ViewGroup parent) {
        return createAccountHolder(type, position, parent);
    }

    public void bindAccount(int type, ViewHolder viewHolder, int position, SettleAccountGoods goods) {
        viewHolder.title.setText(goods.getTitle());
        // The amount column shows getPrice() run through MoneyFormatter.formatYuanPrice, while the
        // creation time is shown as given, with no formatting here.
        viewHolder.amount.setText(MoneyFormatter.formatYuanPrice(goods.getPrice()));
        viewHolder.date.setText(goods.getCreateTime());
    }

    public ViewHolder createAccountHolder(int type, int position, ViewGroup parent) {
        return new ViewHolder(inflateView(parent, R.layout.list_cell_wait_account), type);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_amount)
        TextView amount;
        @BindView(R.id.tv_date)
        TextView date;

        /**
         * The base constructor takes the view before the type, the reverse of the recycler
         * adapters' holders.
         */
        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }
}
