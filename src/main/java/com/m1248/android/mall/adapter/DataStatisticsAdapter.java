/*
 * Shows store statistics as a list whose first row is a summary header, followed by one row per
 * shop record. Every row uses one layout. bindData shows the header block only at position 0 and
 * fills it from the summary given to setSummaryResult, while later rows read the adapter's records
 * shifted back by one. Because setting the summary refreshes every row, the summary and the shop
 * records can arrive in either order. getDataSize counts the header as one more row than there are
 * records.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetStoreDataTotalSummaryResult;
import com.m1248.android.mall.model.store.StoreDataSummary;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.base.BaseListAdapter;

public class DataStatisticsAdapter extends BaseListAdapter<StoreDataSummary,DataStatisticsAdapter.ViewHolder> {
    @Override
    public ViewHolder newViewHolder(int viewType, int position, ViewGroup container) {
        // viewType is passed on but ignored for layout choice; header and shop rows inflate the
        // same cell.
        return new ViewHolder(inflate(container, R.layout.list_cell_data_statistcs), viewType);
    }

    /**
     * Null until setSummaryResult is called; while it is null the header row is bound without
     * setting any text, so it keeps the layout's or a recycled row's values.
     */
    private GetStoreDataTotalSummaryResult summaryResult;

    public void setSummaryResult(GetStoreDataTotalSummaryResult summaryResult) {
        this.summaryResult = summaryResult;
        // Rebinds all rows so the header at position 0 picks up the new figures.
        notifyDataSetChanged();
    }

    // one extra row for the header at position 0
    @Override
    public int getDataSize() {
        return super.getDataSize()+1;
    }

    @Override
    public void bindData(int viewType, ViewHolder holder, int position, StoreDataSummary data) {
        // Set on every bind because holders are recycled; a former header holder reused at
        // position 3 would otherwise keep the header block visible.
        holder.lyHeader.setVisibility(position==0?View.VISIBLE:View.GONE);
        holder.headerExtraBg.setVisibility(position==0?View.VISIBLE:View.GONE);
        if(position==0){
            if (summaryResult != null) {
                // Money values are multiplied by 100 before formatting, so an amount of 3 is
                // passed as 300; counts become text by concatenation with an empty string.
                holder.mTvTodayAmount.setText(MoneyFormatter.formatPlainPrice(summaryResult.getTodayOrderMoneyCount()*100));
                holder.mTvTodayOrder.setText(""+summaryResult.getTodayOrderCount());
                holder.mTvTodayUser.setText(""+summaryResult.getTodayCustomerCount());
                holder.mTvTotalAmount.setText(MoneyFormatter.formatPlainPrice(summaryResult.getOrderMoneyCount()*100));
                holder.mTvTotalOrder.setText(""+summaryResult.getOrderCount());
                holder.mTvTotalUser.setText(""+summaryResult.getCustomerCount());

                // The header row also fills the item fields, under a fixed shop label, with the
                // head-office figures, so the first shop line shows the head office.
                holder.mTvShopName.setText("总店");
                holder.mTvItemTodayAmount.setText(MoneyFormatter.formatPlainPrice(summaryResult.getTodayHeadOfficeOrderMoneyCount()*100));
                holder.mTvItemTodayOrder.setText(""+summaryResult.getTodayHeadOfficeOrderCount());
                holder.mTvItemTodayUser.setText(""+summaryResult.getTodayHeadOfficeCustomerCount());
                holder.mTvItemTotalAmount.setText(MoneyFormatter.formatPlainPrice(summaryResult.getHeadOfficeOrderMoneyCount()*100));
                holder.mTvItemTotalOrder.setText(""+summaryResult.getHeadOfficeOrderCount());
                holder.mTvItemTotalUser.setText(""+summaryResult.getHeadOfficeCustomerCount());
            }
        }else{
            // Shifts by one for the header, so position 1 reads data index 0. The passed-in
            // data is replaced.
            data = this.data.get(position-1);
            // Shop rows set only the item fields; the summary fields are left as they are, and the
            // header block holding them is hidden for these rows.
            holder.mTvShopName.setText(data.getShopName());
            holder.mTvItemTodayAmount.setText(MoneyFormatter.formatPlainPrice(data.getTodayOrderMoneyCount()*100));
            holder.mTvItemTodayOrder.setText(""+data.getTodayOrderCount());
            holder.mTvItemTodayUser.setText(""+data.getTodayCustomerCount());
            holder.mTvItemTotalAmount.setText(MoneyFormatter.formatPlainPrice(data.getOrderMoneyCount()*100));
            holder.mTvItemTotalOrder.setText(""+data.getOrderCount());
            holder.mTvItemTotalUser.setText(""+data.getCustomerCount());
        }
    }

    /**
     * Fields are package-private so the binding class can assign them; the views from mTvShopName
     * down are used by both kinds of row.
     */
    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.ly_header)
        View lyHeader;
        @BindView(R.id.header_extra_bg)
        View headerExtraBg;
        @BindView(R.id.tv_today_amount)
        TextView mTvTodayAmount;
        @BindView(R.id.tv_today_order)
        TextView mTvTodayOrder;
        @BindView(R.id.tv_today_user)
        TextView mTvTodayUser;
        @BindView(R.id.tv_total_amount)
        TextView mTvTotalAmount;
        @BindView(R.id.tv_total_order)
        TextView mTvTotalOrder;
        @BindView(R.id.tv_total_user)
        TextView mTvTotalUser;

        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.tv_item_today_amount)
        TextView mTvItemTodayAmount;
        @BindView(R.id.tv_item_today_order)
        TextView mTvItemTodayOrder;
        @BindView(R.id.tv_item_today_user)
        TextView mTvItemTodayUser;
        @BindView(R.id.tv_item_total_amount)
        TextView mTvItemTotalAmount;
        @BindView(R.id.tv_item_total_order)
        TextView mTvItemTotalOrder;
        @BindView(R.id.tv_item_total_user)
        TextView mTvItemTotalUser;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
