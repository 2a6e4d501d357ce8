/*
 * Fills one row of a settlement list from a SettleAccountGoodsV2 record. The base adapter calls
 * onCreateViewHolder to inflate a row and wrap it in a ViewHolder, then calls bindViewHolder,
 * which casts and forwards to bindGoods. bindGoods writes the image, title, price, reward, time,
 * order number and quantity. It then chooses labels by settlement status. Every bind sets the
 * visibility of the views it uses, so reused rows show the current record's state.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.SettleAccountGoodsV2;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.base.BaseListAdapter.BaseViewHolder;

public class SettleAccountGoodsListAdapter extends BaseListAdapter {

    @Override
    public void bindViewHolder(int itemType, BaseViewHolder holder, int position, Object cell) {
        // The casts assume every holder came from createViewHolder and every cell is a
        // SettleAccountGoodsV2. Anything else throws ClassCastException here.
        bindGoods(itemType, (ViewHolder) holder, position, (SettleAccountGoodsV2) cell);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int itemType, int position, ViewGroup viewGroup) {
        return createViewHolder(itemType, position, viewGroup);
    }

    public void bindGoods(int itemType, final ViewHolder holder, int position, final SettleAccountGoodsV2 goods) {
        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.unchanged(goods.getThumbnail()));
        holder.title.setText(goods.getTitle());
        holder.price.setText(MoneyFormatter.formatPlainPrice(goods.getPrice()));
        // Starts as an empty suffix, so a record without a remark shows the formatted reward
        // alone.
        String note = "";
        if (!TextUtils.isEmpty(goods.getRemark())) {
            // For a remark "abc" the reward text becomes the formatted reward followed by "
            // (abc)", with two spaces before the parenthesis.
            note = "  (" + goods.getRemark() + ")";
        }
        holder.earnPrice.setText(MoneyFormatter.formatPlainPrice(goods.getReward()) + note);
        holder.time.setText("下单时间：" + goods.getCreateTime());
        // Fills the order_no_format_v2 string resource with the serial number as its format
        // argument. The holder's own view supplies the Resources, so no Context has to be passed
        // in.
        holder.orderNo.setText(holder.orderNo.getResources().getString(R.string.order_no_format_v2, goods.getSerialNumber()));
        holder.num.setText("X" + goods.getQuantity());

        // status 20: reward not settled yet
        if (goods.getStatus() == 20) {
            // For status 20, the reward label, the order-status text and the settlement status are
            // all switched together.
            holder.earnPriceLb.setText("预收：");
            // Only order statuses 20 and 30 set a message here. With any other order status,
            // orderStatus keeps whatever text the view already had.
            switch (goods.getOrderStatus()) {
                case 20:
                    holder.orderStatus.setText("待发货，确认收货后立即到账");
                    break;
                case 30:
                    holder.orderStatus.setText("已发货，确认收货后立即到账");
                    break;
            }
            holder.status.setText(R.string.has_not_settle_account);
        } else {
            holder.status.setText(R.string.has_settle_account);
            holder.orderStatus.setText("已完成，奖励已经到账");
            holder.earnPriceLb.setText("已收：");
        }
        // The reward views are set visible on every bind, whichever branch ran.
        holder.earnPrice.setVisibility(View.VISIBLE);
        holder.earnPriceLb.setVisibility(View.VISIBLE);
        holder.type.setText("分销");
        holder.type.setBackgroundResource(R.drawable.type_fenxiao_bg);
        // The type badge is given its text and background but is then hidden, so no row shows it.
        holder.type.setVisibility(View.GONE);
    }

    public ViewHolder createViewHolder(int itemType, int position, ViewGroup viewGroup) {
        return new ViewHolder(inflate(viewGroup, R.layout.list_cell_setttle_account_goods_list), itemType);
    }

    /**
     * Field ids must match the binding class and the list_cell_setttle_account_goods_list layout.
     * A missing id fails when the binding is created.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_earn_price_lb)
        TextView earnPriceLb;
        @BindView(R.id.tv_earn_price)
        TextView earnPrice;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_order_no)
        TextView orderNo;
        @BindView(R.id.tv_type)
        TextView type;
        @BindView(R.id.tv_order_status)
        TextView orderStatus;
        @BindView(R.id.tv_num)
        TextView num;
        @BindView(R.id.tv_detail)
        View detail;
        @BindView(R.id.iv_info)
        View tip;

        public ViewHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }
}
