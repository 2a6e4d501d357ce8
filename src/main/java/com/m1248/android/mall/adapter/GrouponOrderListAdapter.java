/*
 * Fills order list cells from GrouponOrder objects. Each cell shows the shop name, a status label
 * and colour, product details, and totals summed over the order's records. The order's status and
 * community id decide which single action button, if any, is shown. Shipping goes through
 * OnGrouponOrderListener, and the logistics button opens the logistics detail screen directly.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.order.groupon.GrouponOrder;
import com.m1248.android.model.order.groupon.GrouponRecord;
import com.midatia.common.base.BaseListAdapter;

public class GrouponOrderListAdapter extends BaseListAdapter<GrouponOrder, GrouponOrderListAdapter.ViewHolder> {

    /**
     * May be null; the ship button checks it before calling.
     */
    private OnGrouponOrderListener listener;

    public GrouponOrderListAdapter(OnGrouponOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(int position, ViewHolder holder, int itemType, final GrouponOrder order) {
        // The shop name comes from the first record's order only. It falls back to "..." when the
        // list is null, empty, or that first record has no order.
        if (order.getRecordList() != null && order.getRecordList().size() > 0
                && order.getRecordList().get(0).getOrder() != null) {
            holder.shopName.setText(order.getRecordList().get(0).getOrder().getShopName());
        } else {
            holder.shopName.setText("...");
        }
        setStatusText(holder.status, order.getStatus());
        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.thumbnail150Safe(order.getProductThumbnail()));
        holder.title.setText(order.getProductTitle());
        holder.num.setText("x" + order.getBuyQuantity());
        holder.price.setText(MoneyFormatter.formatYuanPrice(order.getPrice()));
        // deliverFee takes the first positive logistics fee among records that have an order,
        // while priceTotal sums the amount of every such record. For example, amounts 1000 and
        // 2500 with fees 0 and 800 give deliverFee 800 and priceTotal 3500. If every fee is 0, the
        // seller-pays-shipping suffix is added.
        long deliverFee = 0;
        int priceTotal = 0;
        if (order.getRecordList() != null) {
            for (GrouponRecord record : order.getRecordList()) {
                if (record.getOrder() != null) {
                    if (deliverFee == 0 && record.getOrder().getLogisticsFee() > 0) {
                        deliverFee = record.getOrder().getLogisticsFee();
                    }
                    priceTotal += record.getOrder().getAmount();
                }
            }
        }
        holder.totalCount.setText(String.format("共%d件%s", order.getBuyQuantity(), (deliverFee <= 0 ? "(卖家包邮)" : "")));
        holder.totalPrice.setText(MoneyFormatter.formatYuanPrice(priceTotal));
        // A positive community id shows the distribution tag and the supplier name; otherwise both
        // are hidden, which clears what a recycled cell showed.
        if(order.getCommunityId()>0){
            holder.distributeSupply.setText("分销");
            holder.distributeSupply.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.tag_left,0);
            holder.distributeSupply.setVisibility(View.VISIBLE);
            holder.supply.setText("[供货商]"+order.getSupplyShopName());
            holder.supply.setVisibility(View.VISIBLE);
        }else{
            holder.distributeSupply.setVisibility(View.GONE);
            holder.supply.setVisibility(View.GONE);
        }
        // The proxy mark appears only when the channel is 30.
        holder.proxy.setVisibility(order.getChannel() == 30 ? View.VISIBLE : View.GONE);

        // Both buttons start hidden on every bind, so only the case below that applies can show
        // one.
        holder.gray.setVisibility(View.GONE);
        holder.orange.setVisibility(View.GONE);

        int status = order.getStatus();
        // Codes 10, 20 and 30 show no button. 40 shows the ship button, but only when the
        // community id is 0 or less. 50, 60 and 70 show the logistics button only when a team
        // number is present, and any other code shows none.
        switch (status) {
            case 10:
            case 20:
            case 30:
                break;
            case 40:
                if(order.getCommunityId()<=0){
                    holder.orange.setText("立即发货");
                    holder.orange.setVisibility(View.VISIBLE);
                    holder.orange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onShipClick(order);
                            }
                        }
                    });
                }
                break;
            case 50:
            case 60:
            case 70:
                if (!TextUtils.isEmpty(order.getTeamNumber())) {
                    holder.gray.setText("查看物流");
                    holder.gray.setVisibility(View.VISIBLE);
                    holder.gray.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLogisticsDetail(v.getContext(), order.getTeamNumber());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Maps a status code to a label and colour. An unlisted code gets empty text in text_lightest;
     * 40 is orange and 70 is green.
     */
    private void setStatusText(TextView status, int statusCode) {
        int color = R.color.text_lightest;
        String text = "";
        switch (statusCode) {
            case 10:
                text = "正在开团";
                break;
            case 30:
                text = "进行中";
                break;
            case 40:
                text = "待发货";
                color = R.color.main_orange;
                break;
            case 60:
                text = "已发货";
                break;
            case 20:
                text = "开团失败";
                break;
            case 70:
                text = "已完成";
                color = R.color.main_green;
                break;
            case 50:
                text = "已过期";
                break;
        }
        status.setText(text);
        status.setTextColor(status.getResources().getColor(color));
    }

    @Override
    public ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        // Every row uses the same layout, and the adapter position is passed as the holder's
        // second constructor argument.
        return new ViewHolder(inflate(parent, R.layout.list_cell_order_groupon), position);
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView shopName;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_num)
        TextView num;
        @BindView(R.id.btn_gray)
        TextView gray;
        @BindView(R.id.btn_orange)
        TextView orange;
        @BindView(R.id.tv_total_count)
        TextView totalCount;
        @BindView(R.id.tv_total_price)
        TextView totalPrice;
        @BindView(R.id.tv_distribute_supply)
        TextView distributeSupply;
        @BindView(R.id.tv_proxy)
        View proxy;
        @BindView(R.id.tv_supply)
        TextView supply;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Its only callback fires from the ship button shown for status 40.
     */
    public interface  OnGrouponOrderListener{
        void onShipClick(GrouponOrder order);
    }

}
