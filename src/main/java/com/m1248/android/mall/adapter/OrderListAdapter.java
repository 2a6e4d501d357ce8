/*
 * Renders a flat list of OrderGoods rows into the list_cell_order layout so that consecutive goods
 * of the same order read as one order card: the shop header shows only on an order's first row,
 * and the totals and action buttons only on its last. Each row shows a status label, prices, a
 * goods count, channel tags and distribution info. The act flag switches between supply-side and
 * buyer-side prices, tags and buttons. Button clicks go to the OrderActionListener passed to the
 * constructor, along with that row's OrderGoods.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseListAdapter {

    /**
     * May be null; every click handler checks it before calling.
     */
    private OrderActionListener listener;
    private long userId;
    /**
     * When true, the unit price shows the supply price, the total is the supply fee plus the
     * logistics fee, the distribution tag uses the right-pointing icon with the distributor's
     * name, and pending-payment rows get no cancel button.
     */
    private boolean act;
    private int mType;

    public OrderListAdapter(int type, boolean act,OrderActionListener listener) {
        this.listener = listener;
        mType = type;
        this.act = act;
        userId = Application.getCurrentUserId();
    }

    /**
     * Reuses the holder from convertView's tag when there is one, otherwise inflates a new row and
     * stores its holder in the tag. It then sets every varying view on each call so a recycled row
     * never keeps a previous position's text, visibility or listener.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        final OrderGoods goods;
        final ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflate(parent, R.layout.list_cell_order);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The list must hold only OrderGoods, or this cast throws.
        goods = (OrderGoods) data.get(position);

        // 与上一条同属一个订单时隐藏店铺头部
        OrderGoods lastItem = position - 1 >= 0 && position - 1 < data.size() ? (OrderGoods) data.get(position - 1) : null;
        // Example: for goods of orders [A, A, B], rows 0 and 2 show the header and row 1 hides it
        // because its predecessor has the same order id; position 0 has no predecessor, so
        // lastItem is null and the header shows.
        if (lastItem == null || lastItem.getOrder().getId() != goods.getOrder().getId()) {
            holder.shop.setVisibility(View.VISIBLE);
            holder.shopSplit.setVisibility(View.VISIBLE);
        } else {
            holder.shop.setVisibility(View.GONE);
            holder.shopSplit.setVisibility(View.GONE);
        }
        // 与下一条同属一个订单时隐藏底部操作栏
        OrderGoods nextItem = position + 1 >= 0 && position + 1 < data.size() ? (OrderGoods) data.get(position + 1) : null;

        // With the same [A, A, B] list, row 0 hides the bottom bar because row 1 is also order A,
        // while rows 1 and 2 show it; the last position always has a null nextItem.
        if (nextItem == null || nextItem.getOrder().getId() != goods.getOrder().getId()) {
            holder.bottom.setVisibility(View.VISIBLE);
            holder.bottomSplit.setVisibility(View.VISIBLE);
        } else {
            holder.bottom.setVisibility(View.GONE);
            holder.bottomSplit.setVisibility(View.GONE);
        }

        holder.shopName.setText(goods.getOrder().getShopName());
        // getStatusText returns null for codes outside 10 to 60, which TextView displays as empty
        // text.
        holder.status.setText(getStatusText(goods.getOrder().getStatus()));
        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.thumbnail150Copy(goods.getThumbnail()));
        holder.title.setText(goods.getTitle());
        holder.price.setText(MoneyFormatter.formatYuanPrice(act?goods.getSupplyPrice():goods.getPrice()));
        holder.num.setText("X" + goods.getQuantity());
        holder.spec.setText(goods.getSpecInfo());
        // Example: an order with 3 goods and a logistics fee of 0 gives "共3件(卖家包邮)", while any fee
        // above 0 leaves the suffix empty; the count comes from the order, not from how many rows
        // it has in this list.
        holder.other.setText(String.format("共%d件%s",
                goods.getOrder().getGoodsSize(),
                goods.getOrder().getLogisticsFee() <=0 ?"(卖家包邮)":""));
        // In act mode the total is the supply fee plus the logistics fee, e.g. 50 + 8 = 58 before
        // formatting; otherwise the order amount is shown as is.
        holder.totalPrice.setText(MoneyFormatter.formatYuanPrice(
                act?(goods.getOrder().getSupplyFee()+goods.getOrder().getLogisticsFee()):
                        goods.getOrder().getAmount()));

        // Channels 60 and 61 share the 直批 style, 70 gets 伙批, and any other channel hides the tag;
        // text colour and background are set in each branch because a recycled view may still
        // carry the other style.
        if (goods.getOrder().getChannel() == 60 || goods.getOrder().getChannel() == 61){
            holder.wholesale.setVisibility(View.VISIBLE);
            holder.wholesale.setText("直批");
            holder.wholesale.setTextColor(holder.wholesale.getResources().getColor(R.color.zhipi_color));
            holder.wholesale.setBackgroundResource(R.drawable.tag_zhipi);
        }else if(goods.getOrder().getChannel() == 70){
            holder.wholesale.setVisibility(View.VISIBLE);
            holder.wholesale.setText("伙批");
            holder.wholesale.setTextColor(holder.wholesale.getResources().getColor(R.color.huopi_color));
            holder.wholesale.setBackgroundResource(R.drawable.tag_huopi);
        }else{
            holder.wholesale.setVisibility(View.GONE);
        }
        // groupbuy shows only for channel 40 and proxy only for channels 80 or 90; both
        // visibilities are set on every bind.
        holder.groupbuy.setVisibility(goods.getOrder().getChannel() == 40 ? View.VISIBLE : View.GONE);
        holder.proxy.setVisibility(goods.getOrder().getChannel() == 80 || goods.getOrder().getChannel() == 90 ? View.VISIBLE : View.GONE);
        // In act mode both distribution views always show. The supply text is cleared when there
        // is no distributor name so it cannot keep a recycled row's name.
        if(act){
            holder.distributeSupply.setText("分销");
            holder.distributeSupply.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.tag_right,0);
            holder.distributeSupply.setVisibility(View.VISIBLE);
            holder.supply.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(goods.getDistributeShopName())){
                holder.supply.setText("[分销商]"+goods.getDistributeShopName());
            }else{
                holder.supply.setText("");
            }
        }else{
            // On the buyer side the distribution tag, with its left-pointing icon and the
            // supplier's name, shows only when the order has a community id above 0; otherwise
            // both views are hidden.
            if(goods.getOrder().getCommunityId() > 0){
                holder.distributeSupply.setText("分销");
                holder.distributeSupply.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.tag_left,0);
                holder.distributeSupply.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(goods.getSupplyShopName())){
                    holder.supply.setText("[供货商]"+goods.getSupplyShopName());
                }else{
                    holder.supply.setText("");
                }
                holder.supply.setVisibility(View.VISIBLE);
            }else{
                holder.distributeSupply.setVisibility(View.GONE);
                holder.supply.setVisibility(View.GONE);
            }
        }

        // Both buttons are reset to their default background and colour and hidden before the
        // switch. Only statuses 10, 20, 30 and 40 can make one visible, so status 50, 60 or any
        // other code leaves the bar without buttons.
        holder.gray.setBackgroundResource(R.drawable.btn_gray_border_mid_selector);
        holder.gray.setTextColor(holder.gray.getContext().getResources().getColor(R.color.text_dark));
        holder.gray.setVisibility(View.GONE);

        holder.orange.setBackgroundResource(R.drawable.btn_orange_round_mid_selector);
        holder.orange.setTextColor(holder.orange.getContext().getResources().getColor(R.color.white));

        holder.orange.setVisibility(View.GONE);
        // Each handler captures the final goods of this bind, and a new listener is set whenever a
        // button is shown, so a visible button never reports a previous row's goods.
        switch (goods.getOrder().getStatus()) {
            case 10:
                // Status 10 shows the cancel button only when act is false.
                if (!act) {
                    holder.gray.setVisibility(View.VISIBLE);
                    holder.gray.setText("取消订单");
                    holder.gray.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCancelOrder(goods);
                            }
                        }
                    });
                }
                break;
            case 20:
                // Status 20 shows the ship button in act mode, or when the order's community id is
                // 0 or below; otherwise it stays hidden.
                if (act || goods.getOrder().getCommunityId() <=0) {
                    holder.orange.setVisibility(View.VISIBLE);
                    holder.orange.setText("立即发货");
                    holder.orange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onShipOrder(goods);
                            }
                        }
                    });
                }
                else{
                    holder.orange.setVisibility(View.GONE);
                }
                break;
            // Statuses 30 and 40 both show the gray view-logistics button with the same handler.
            case 30:
                holder.gray.setVisibility(View.VISIBLE);
                holder.gray.setText("查看物流");
                holder.gray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onViewLogistics(goods);
                        }
                    }
                });
                break;
            case 40:
                holder.gray.setVisibility(View.VISIBLE);
                holder.gray.setText("查看物流");
                holder.gray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onViewLogistics(goods);
                        }
                    }
                });
                break;
        }


        return convertView;
    }

    @Override
    public BaseViewHolder createViewHolder(int position, int type, ViewGroup parent) {
        return null;
    }

    @Override
    public void bindViewHolder(int position, BaseViewHolder holder, int type, Object o) {

    }

    /**
     * Maps status codes 10, 20, 30, 40, 50 and 60 to their label text; any other code, e.g. 70,
     * leaves orderStatus null and returns it.
     */
    private String getStatusText(int status) {
        String orderStatus = null;
        switch (status) {
            case 10:
                orderStatus = "待付款";
                break;
            case 20:
                orderStatus = "待发货";
                break;
            case 30:
                orderStatus = "已发货";
                break;
            case 40:
                orderStatus = "交易完成";
                break;
            case 50:
                orderStatus = "交易关闭";
                break;
            case 60:
                orderStatus = "退款中";
                break;
        }
        return orderStatus;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView shopName;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_spec)
        TextView spec;
        @BindView(R.id.tv_num)
        TextView num;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_total_price)
        TextView totalPrice;
        @BindView(R.id.tv_total_count)
        TextView other;
        @BindView(R.id.tv_consignment)
        TextView wholesale;
        @BindView(R.id.tv_proxy)
        View proxy;
        @BindView(R.id.tv_groupbuy)
        View groupbuy;
        @BindView(R.id.ly_bottom)
        View bottom;
        @BindView(R.id.btn_gray)
        TextView gray;
        @BindView(R.id.btn_orange)
        TextView orange;
        @BindView(R.id.ly_shop)
        View shop;
        @BindView(R.id.split_shop)
        View shopSplit;
        @BindView(R.id.opt_split)
        View bottomSplit;
        @BindView(R.id.tv_distribute_supply)
        TextView distributeSupply;
        @BindView(R.id.tv_supply)
        TextView supply;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row-action callbacks; each receives the row's OrderGoods except onOrderClick, which takes
     * the whole Order.
     */
    public interface OrderActionListener {
        void onGoodsClick(OrderGoods order);

        void onShipOrder(OrderGoods order);

        void onRefundClick(OrderGoods order);

        void onCancelOrder(OrderGoods order);

        void onViewLogistics(OrderGoods order);

        void onOrderClick(Order order);
    }
}
