/*
 * Renders wallet income and expense records as list rows. The base adapter asks for a holder, then
 * hands each record to bindRecord. bindRecord maps the record's change type to a Chinese title;
 * for transfers it uses the transfer type instead. It then signs and colours the cash amount and
 * names the payment method. Each holder wraps one inflated record row whose views are filled in by
 * the companion binding class.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.IncomeExpensesRecord;
import com.midatia.common.base.BaseListAdapter;

public class IncomeExpensesRecordListAdapter extends BaseListAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(int position, int viewType, ViewGroup parent) {
        return createViewHolder(position, viewType, parent);
    }

    @Override
    public void onBindViewHolder(int position, BaseViewHolder holder, int viewType, Object data) {
        // The casts assume every data item is an IncomeExpensesRecord and every holder came from
        // createViewHolder; any other type throws ClassCastException.
        bindRecord(position, (ViewHolder) holder, viewType, (IncomeExpensesRecord) data);
    }

    public void bindRecord(int position, ViewHolder viewHolder, int viewType, IncomeExpensesRecord record) {
        switch (record.getChangeType()) {
            //10：充值 20：支付 30：提现 40：退款
            case 10:
                viewHolder.title.setText("充值");
                break;
            case 20:
                viewHolder.title.setText("支付");
                break;
            case 30:
                viewHolder.title.setText("提现");
                break;
            case 40:
                viewHolder.title.setText("退款");
                break;
            case 50:
                // Change type 50 takes its title from the transfer type rather than the change
                // type.
                switch (record.getTransferType()) {
                    //转账类型 10：订单交易到账 20：订单商城奖励 30：订单合伙人奖励
                    case 10:
                        viewHolder.title.setText("订单交易到账");
                        break;
                    case 20:
                        viewHolder.title.setText("订单商城奖励");
                        break;
                    case 30:
                        viewHolder.title.setText("订单合伙人奖励");
                        break;
                }
                break;
            default:
                viewHolder.title.setText("其他");
                break;
        }
        viewHolder.date.setText(record.getCreateTime());
        // Positive amounts get a plus sign and orange text. A negative amount is negated before
        // formatting so the minus sign is added only once: -1250 is shown as "-" followed by
        // formatYuanPrice(1250), in green. Zero gets no sign and the light text colour.
        if (record.getCashAmount() > 0) {
            viewHolder.amount.setText("+" + MoneyFormatter.formatYuanPrice(record.getCashAmount()));
            viewHolder.amount.setTextColor(viewHolder.amount.getResources().getColor(R.color.main_orange));
        } else if (record.getCashAmount() < 0) {
            viewHolder.amount.setText("-" + MoneyFormatter.formatYuanPrice(0 - record.getCashAmount()));
            viewHolder.amount.setTextColor(viewHolder.amount.getResources().getColor(R.color.main_green));
        } else {
            viewHolder.amount.setText(MoneyFormatter.formatYuanPrice(record.getCashAmount()));
            viewHolder.amount.setTextColor(viewHolder.amount.getResources().getColor(R.color.text_light));
        }


        // wx/wechat 微信, alipay 支付宝, wallet 零钱
        if ("wx".equals(record.getPayMethod()) || "wechat".equals(record.getPayMethod())) {
            viewHolder.type.setText("微信");
        } else if ("alipay".equals(record.getPayMethod())) {
            viewHolder.type.setText("支付宝");
        } else if ("wallet".equals(record.getPayMethod())) {
            viewHolder.type.setText("零钱");
        }else{
            viewHolder.type.setText("其他");
        }
    }

    public ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        // Each call inflates a fresh row from the record cell layout and wraps it in a new holder.
        return new ViewHolder(inflate(parent, R.layout.list_cell_income_expenses_record), position);
    }

    /**
     * The fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView title;

        @BindView(R.id.tv_date)
        TextView date;

        @BindView(R.id.tv_amount)
        TextView amount;

        @BindView(R.id.tv_type)
        TextView type;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
