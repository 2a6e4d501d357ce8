/*
 * Binds a withdrawal record to a row. The creation time is shown as the raw string, the amount is
 * formatted as yuan, and the balancing-type and status codes become fixed labels through the
 * switch helpers. The date helpers turn a date string into a today, yesterday or weekday label, or
 * a time or month-day string.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.WithDraw;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.DateUtils;

import java.util.Date;

public class WithdrawRecordListAdapter extends BaseListAdapter<WithDraw, WithdrawRecordListAdapter.ViewHolder> {
    @Override
    public void bindItem(int position, ViewHolder holder, int type, WithDraw withDraw) {
        holder.datetime.setText(withDraw.getCreateTime());
        holder.amount.setText(MoneyFormatter.formatYuanPrice(withDraw.getAmount()));
        holder.to.setText(getBalancingTypeName(withDraw.getBalancingType()));
        setStatusText(holder.status, withDraw.getStatus());
    }

    /**
     * Only codes 10, 20 and 30 set a label (processing, succeeded, failed); any other code leaves
     * the view's current text unchanged.
     */
    private String setStatusText(TextView statusView, int status) {
        switch (status) {
            case 10:
                statusView.setText("处理中");
                break;
            case 20:
                statusView.setText("提现成功");
                break;
            case 30:
                statusView.setText("提现失败");
                break;
        }
        return "";
    }

    /**
     * Today and yesterday give fixed words, and any other day gives its short weekday name from
     * the "EEE" pattern.
     */
    private String formatWeekday(String date) {
        Date date1 = DateUtils.parseDate(date);
        if (DateUtils.isToday(date1.getTime())) {
            return "今天";
        } else if (DateUtils.isYesterday(date1.getTime())) {
            return "昨天";
        } else {
            return DateUtils.formatDate(date1, "EEE");
        }
    }

    /**
     * Dates from today or yesterday show hours and minutes, and older dates show month and day.
     */
    private String formatTime(String date) {
        Date date1 = DateUtils.parseDate(date);
        if (DateUtils.isToday(date1.getTime())) {
            return DateUtils.formatMillis(date1.getTime(), "HH:mm");
        } else if (DateUtils.isYesterday(date1.getTime())) {
            return DateUtils.formatMillis(date1.getTime(), "HH:mm");
        } else {
            return DateUtils.formatDate(date1, "MM-dd");
        }
    }

    @Override
    public ViewHolder createViewHolder(int position, int type, ViewGroup parent) {
        // The holder is always given 0 as its second argument.
        return new ViewHolder(inflate(parent, R.layout.list_cell_withdraw_record), 0);
    }

    /**
     * Codes 20 and 21 both map to the same wallet label; 10 is bank card, 30 is the remaining
     * named service, and any other code gives the unknown label.
     */
    private String getBalancingTypeName(int type) {
        switch (type) {
            case 10:
                return "银行卡";
            case 20:
            case 21:
                return "微信钱包";
            case 30:
                return "支付宝";
            default:
                return "未知";
        }
    }

    /**
     * Maps payment codes 10, 20, 30 and 40 to their labels, and any other code gives an empty
     * string.
     */
    private String getPayTypeName(int type) {
        switch (type) {
            case 10: {
                return "网银";
            }
            case 20: {
                return "支付宝";
            }
            case 30: {
                return "柜台";
            }
            case 40: {
                return "微信";
            }
            default: {
                return "";
            }
        }
    }

    /**
     * The annotated fields are assigned by WithdrawRecordListAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_date_time)
        TextView datetime;
        @BindView(R.id.tv_amount)
        TextView amount;
        @BindView(R.id.tv_to)
        TextView to;
        @BindView(R.id.tv_status)
        TextView status;

        public ViewHolder(View holderView, int position) {
            super(holderView, position);
        }
    }
}
