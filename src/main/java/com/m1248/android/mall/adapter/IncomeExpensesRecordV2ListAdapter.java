/*
 * List adapter that turns each IncomeExpensesRecordV2 into one row. It shows the business type
 * name, creation time, a signed and coloured amount and the display status. Rows come from a
 * layout inflated once per holder, and the holder caches its four text views for binding.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.IncomeExpensesRecordV2;
import com.midatia.common.base.BaseListAdapter;

/**
 * Income and expense records of the record-list endpoint: business type name, date, the amount
 * signed by its direction (1 is an expense) and the displayed status.
 */
public class IncomeExpensesRecordV2ListAdapter extends BaseListAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(int position, int viewType, ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.list_cell_income_expenses_record), viewType);
    }

    @Override
    public void onBindViewHolder(int position, BaseViewHolder holder, int viewType, Object data) {
        // Assumes every holder came from onCreateViewHolder and every item is an
        // IncomeExpensesRecordV2; anything else throws ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        IncomeExpensesRecordV2 record = (IncomeExpensesRecordV2) data;
        viewHolder.title.setText(record.getBusinessTypeName());
        viewHolder.date.setText(record.getCreateTime());
        // Only direction 1 gets the minus sign and green colour. Every other value, including 0 or
        // an unexpected one, shows a plus sign and orange.
        if (record.getDirection() == 1) {
            viewHolder.amount.setText("- " + MoneyFormatter.formatPlainPrice(record.getAmount()));
            // The colour is looked up from resources on each bind, not cached.
            viewHolder.amount.setTextColor(viewHolder.amount.getResources().getColor(R.color.main_green));
        } else {
            viewHolder.amount.setText("+ " + MoneyFormatter.formatPlainPrice(record.getAmount()));
            viewHolder.amount.setTextColor(viewHolder.amount.getResources().getColor(R.color.main_orange));
        }
        // The type view shows the record's display status text, not a type.
        viewHolder.type.setText(record.getDisplayStatus());
    }

    /**
     * Finds its views once, at creation, so binding does no view lookups.
     */
    static class ViewHolder extends BaseViewHolder {
        TextView title;
        TextView date;
        TextView amount;
        TextView type;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            amount = (TextView) itemView.findViewById(R.id.tv_amount);
            type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
