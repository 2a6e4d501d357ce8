/*
 * Builds the rows of a single order's detail list from one GetOrderDetailResult: a header row, one
 * row per product, then an info row. setOrderDetail stores the result and refreshes the list.
 * getDataSize then reports the product count plus two, and getRealView picks the row type from the
 * position. Helper methods fill the status icon, the reward and fee rows, and a profit explanation
 * dialog. The isDistribute flag, fixed at construction, switches which prices, labels and refund
 * styling every row uses. Refund button taps go back to the caller through OrderDetailListener.
 */
package com.m1248.android.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.result.GetOrderDetailResult;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.DateUtils;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.Calendar;

/**
 * Row layout is position based. Position 0 is the header, the last position is the info row, and
 * position p in between shows product p - 1. For example, three products give five rows: 0 header,
 * 1 to 3 goods (list indexes 0 to 2), 4 info.
 */
public class OrderDetailAdapter extends BaseListAdapter {

    /**
     * Callbacks the hosting screen supplies. Of these, only onRefundClick is invoked in this
     * adapter, from the refund button on a goods row.
     */
    public interface OrderDetailListener {

        void onGoodsClick(GetOrderDetailResult datum, OrderGoods orderGoods);

        void onRefundClick(OrderGoods orderGoods);

        void onGoodsRefundAction(GetOrderDetailResult orderDetail, OrderGoods orderGoods);

        void onRefresh();
    }

    /**
     * Chosen once in the constructor. When true, rows show distributor-side amounts: distribute
     * fee, supply fee and supply price. When false they show buyer-side amounts: buyer fee, amount
     * and unit price.
     */
    private boolean isDistribute;

    /**
     * May be null; the refund click handler checks before calling it.
     */
    private OrderDetailListener listener;
    /**
     * The only data source for every row. getRealView dereferences it without a null check, so
     * setOrderDetail must run before any row is built.
     */
    private GetOrderDetailResult orderDetail;

    public OrderDetailAdapter(OrderDetailListener listener, boolean isDistribute) {
        this.listener = listener;
        this.isDistribute = isDistribute;
    }

    @Override
    public int getDataSize() {
        if (orderDetail != null) {
            // One header row and one info row bracket the product rows, hence the plus two. With
            // one product the list has three rows.
            return orderDetail.getProductList().size() + 2;
        }
        return super.getDataSize();
    }

    @Override
    public void onBindViewHolder(int position, BaseListAdapter.BaseViewHolder holder, int which, Object valuesModel) {

    }

    @Override
    public BaseListAdapter.ViewHolder onCreateViewHolder(int position, int which, ViewGroup parent) {
        return null;
    }

    /**
     * Every call inflates a fresh layout and ignores convertView. Because no recycled view is
     * reused, each row starts from its layout defaults and no state carries over between
     * positions.
     */
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            View header = inflate(parent, R.layout.list_cell_order_detail_header);
            TextView tvStatus = (TextView) header.findViewById(R.id.tv_status);
            TextView tvSubStatus = (TextView) header.findViewById(R.id.tv_sub_status);
            ImageView ivStatus = (ImageView) header.findViewById(R.id.iv_status);
            TextView tvDesc = (TextView) header.findViewById(R.id.tv_desc);
            TextView tvTime = (TextView) header.findViewById(R.id.tv_time);
            TextView tvLogEmpty = (TextView) header.findViewById(R.id.tv_log_empty);
            View rlLogistics = header.findViewById(R.id.rl_logistics);
            TextView tvName = (TextView) header.findViewById(R.id.tv_name);
            TextView tvTel = (TextView) header.findViewById(R.id.tv_tel);
            TextView tvAddress = (TextView) header.findViewById(R.id.tv_address);
            TextView tvShopName = (TextView) header.findViewById(R.id.tv_shop_name);
            // Sets the status label and icon and hides the sub-status line before the logistics
            // fields are filled.
            bindOrderStatus(tvStatus, tvSubStatus, ivStatus);

            // Only the first track entry is shown. A missing logistics object, a null track list
            // or an empty list all fall back to the empty-logistics text and hide the clickable
            // logistics row.
            if (orderDetail.getLogistics() != null && orderDetail.getLogistics().getTrackList() != null && orderDetail.getLogistics().getTrackList().size() > 0) {
                tvDesc.setText(orderDetail.getLogistics().getTrackList().get(0).getContext());
                tvTime.setText(orderDetail.getLogistics().getTrackList().get(0).getTime());
                tvLogEmpty.setVisibility(View.GONE);
                rlLogistics.setVisibility(View.VISIBLE);
            } else {
                tvLogEmpty.setVisibility(View.VISIBLE);
                rlLogistics.setVisibility(View.GONE);
            }

            tvName.setText(orderDetail.getOrder().getConsigneeInfo().getName());
            tvTel.setText(orderDetail.getOrder().getConsigneeInfo().getMobile());
            tvAddress.setText(orderDetail.getOrder().getConsigneeInfo().getFormatAddress());
            tvShopName.setText(orderDetail.getOrder().getShopName());

            // The row opens the logistics detail screen with the order serial number and a flag
            // that is true only when a logistics order number is non-empty. It also passes the
            // consignee info's toString as its last argument.
            header.findViewById(R.id.rl_logistics).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ActivityNavigator.openLogisticsDetail(v.getContext(), orderDetail.getOrder().getSerialNumber(),
                            !TextUtils.isEmpty(orderDetail.getOrder().getLogisticsOrderNumber()), orderDetail.getOrder().getConsigneeInfo().toString());
                }
            });
            header.findViewById(R.id.ly_shop);
            return header;
        } else if (getCount() - 1 == position) {
            View info = inflate(parent, R.layout.list_cell_order_detail_info);
            TextView tvDelivery = (TextView) info.findViewById(R.id.tv_delivery);
            TextView tvRealPrice = (TextView) info.findViewById(R.id.tv_real_price);
            TextView tvOrderNo = (TextView) info.findViewById(R.id.tv_order_no);
            TextView tvOrderTime = (TextView) info.findViewById(R.id.tv_order_time);
            TextView tvPayType = (TextView) info.findViewById(R.id.tv_pay_type);
            TextView tvPayTime = (TextView) info.findViewById(R.id.tv_pay_time);
            TextView tvGrouponTime = (TextView) info.findViewById(R.id.tv_groupon_time);
            TextView tvSendTime = (TextView) info.findViewById(R.id.tv_send_time);
            TextView tvSendType = (TextView) info.findViewById(R.id.tv_send_type);
            TextView tvSendNumber = (TextView) info.findViewById(R.id.tv_send_number);
            TextView tvProductCount = (TextView) info.findViewById(R.id.tv_product_count);
            TextView tvOrderType = (TextView) info.findViewById(R.id.tv_order_type);
            TextView tvBuyerPay = (TextView) info.findViewById(R.id.tv_buyer_pay);
            TextView tvBuyerPayLabel = (TextView) info.findViewById(R.id.tv_buyer_pay_lb);
            View lySellerReceivePrice = info.findViewById(R.id.ly_seller_receive_price);
            TextView tvSellerReceivePrice = (TextView) info.findViewById(R.id.tv_seller_receive_price);
            View lyBuyerPrice = info.findViewById(R.id.ly_buyer_price);
            View tvCopy = info.findViewById(R.id.tv_copy);

            // Fills the fee and reward rows first; they live in the same info layout as the totals
            // below.
            bindRewardInfo(info);

            // The count is the number of product entries, not the sum of their quantities.
            tvProductCount.setText("商品合计(共" + getProductCount() + "件)");

            // In distribute mode the paid amount is distribute fee plus logistics fee, and a
            // second row shows supply fee plus logistics fee. For example, distributeFee 1000 and
            // logisticsFee 500 format the value 1500. Buyer mode shows buyer fee plus logistics
            // fee and hides the seller row.
            if (isDistribute) {
                lyBuyerPrice.setVisibility(View.GONE);
                tvBuyerPayLabel.setText("分销商实付款");
                tvBuyerPay.setText(MoneyFormatter.formatYuanPrice(orderDetail.getOrder().getDistributeFee() + orderDetail.getOrder().getLogisticsFee()));
                lySellerReceivePrice.setVisibility(View.VISIBLE);
                tvSellerReceivePrice.setText(MoneyFormatter.formatYuanPrice(orderDetail.getOrder().getSupplyFee() + orderDetail.getOrder().getLogisticsFee()));
            } else {
                lyBuyerPrice.setVisibility(View.VISIBLE);
                lySellerReceivePrice.setVisibility(View.GONE);
                tvBuyerPayLabel.setText("买家实付款");
                tvBuyerPay.setText(MoneyFormatter.formatYuanPrice(orderDetail.getOrder().getBuyerFee() + orderDetail.getOrder().getLogisticsFee()));
            }


            View lyCoupon = info.findViewById(R.id.ly_coupon);
            TextView tvCoupon = (TextView) info.findViewById(R.id.tv_coupon);
            // The coupon row appears only for a positive discount, formatted with a leading minus
            // sign. Zero or a negative value hides it.
            if (orderDetail.getOrder().getDiscountAmount() > 0) {
                lyCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("-" + MoneyFormatter.formatYuanPrice(orderDetail.getOrder().getDiscountAmount()));
            } else {
                lyCoupon.setVisibility(View.GONE);
            }

            View lyRemark = info.findViewById(R.id.ly_remark);
            if (!TextUtils.isEmpty(orderDetail.getOrder().getBuyerRemark())) {
                lyRemark.setVisibility(View.VISIBLE);
                ((TextView)info.findViewById(R.id.tv_remark)).setText(orderDetail.getOrder().getBuyerRemark());
            } else {
                lyRemark.setVisibility(View.GONE);
            }



            View lyToUse = info.findViewById(R.id.ly_to_use);
            TextView tvToUse = (TextView) info.findViewById(R.id.tv_to_use);
            // The to-use row is always hidden here; tvToUse is looked up but never filled.
            lyToUse.setVisibility(View.GONE);

            tvDelivery.setText(MoneyFormatter.formatYuanPrice(orderDetail.getOrder().getLogisticsFee()));
            // The real price row uses total fee in distribute mode and amount otherwise,
            // independently of the paid-amount choice above.
            if (isDistribute) {
                tvRealPrice.setText(MoneyFormatter.formatYuanPrice(orderDetail.getOrder().getTotalFee()));
            } else {
                tvRealPrice.setText(MoneyFormatter.formatYuanPrice(orderDetail.getOrder().getAmount()));
            }

            tvOrderNo.setText("订单编号：" + orderDetail.getOrder().getSerialNumber());
            tvOrderTime.setText("创建时间：" + orderDetail.getOrder().getCreateTime());

            // A long press on the order number copies it. Returning true consumes the long press,
            // so no ordinary click follows. The toast appears only when the copy call reports
            // success.
            tvOrderNo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (KeyboardUtils.copyToClipboard(orderDetail.getOrder().getSerialNumber())) {
                        Application.showToast("单号已复制到剪贴板");
                    }
                    return true;
                }
            });

            // Same copy action as the long press, reachable with a plain tap on the copy label.
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (KeyboardUtils.copyToClipboard(orderDetail.getOrder().getSerialNumber())) {
                        Application.showToast("单号已复制到剪贴板");
                    }
                }
            });
            tvGrouponTime.setVisibility(View.GONE);

            // Delivery time, pay time and shop-name rows are shown only when their string is
            // non-empty; null and empty both hide the row.
            if (!TextUtils.isEmpty(orderDetail.getOrder().getDeliverTime())) {
                tvSendTime.setVisibility(View.VISIBLE);
                tvSendTime.setText("发货时间：" + orderDetail.getOrder().getDeliverTime());
            } else {
                tvSendTime.setVisibility(View.GONE);
            }

            // When a logistics object exists, both express rows are shown even if their values are
            // empty. Each empty value falls back to the placeholder text.
            if (orderDetail.getLogistics() != null) {
                tvSendType.setVisibility(View.VISIBLE);
                tvSendNumber.setVisibility(View.VISIBLE);
                tvSendType.setText("快递方式：" + (!TextUtils.isEmpty(orderDetail.getLogistics().getExpressName()) ? orderDetail.getLogistics().getExpressName() : "暂无"));
                tvSendNumber.setText("运单号码：" + (!TextUtils.isEmpty(orderDetail.getLogistics().getExpressNumber()) ? orderDetail.getLogistics().getExpressNumber() : "暂无"));
            } else {
                tvSendType.setVisibility(View.GONE);
                tvSendNumber.setVisibility(View.GONE);
            }

            tvPayType.setVisibility(View.VISIBLE);
            // Pay type codes 10, 20, 30 and 40 each set a payment-method label. Any other code,
            // including 0, hides the row.
            switch (orderDetail.getOrder().getPayType()) {
                case 10:
                    tvPayType.setText("支付方式：优付钱包");
                    break;
                case 20:
                    tvPayType.setText("支付方式：支付宝");
                    break;
                case 30:
                    tvPayType.setText("支付方式：微信钱包");
                    break;
                case 40:
                    tvPayType.setText("支付方式：可赊账额度");
                    break;
                default:
                    tvPayType.setVisibility(View.GONE);
                    break;
            }
            if (!TextUtils.isEmpty(orderDetail.getOrder().getPayTime())) {
                tvPayTime.setText("支付时间：" + orderDetail.getOrder().getPayTime());
                tvPayTime.setVisibility(View.VISIBLE);
            } else {
                tvPayTime.setVisibility(View.GONE);
            }

            // Distribute mode names the distributor shop and buyer mode names the supplier shop.
            // In either mode the row is hidden when that name is empty.
            if (isDistribute) {
                if (!TextUtils.isEmpty(orderDetail.getOrder().getDistributeShopName())) {
                    tvOrderType.setText("订单类型：分销订单-分销商:" + orderDetail.getOrder().getDistributeShopName());
                    tvOrderType.setVisibility(View.VISIBLE);
                } else {
                    tvOrderType.setVisibility(View.GONE);
                }

            } else {
                if (!TextUtils.isEmpty(orderDetail.getOrder().getSupplyShopName())) {
                    tvOrderType.setText("订单类型：分销订单-供货商:" + orderDetail.getOrder().getSupplyShopName());
                    tvOrderType.setVisibility(View.VISIBLE);
                } else {
                    tvOrderType.setVisibility(View.GONE);
                }
            }
            return info;
        }
        View goods = inflate(parent, R.layout.list_cell_order_detail_goods);
        ImageView ivImage = (ImageView) goods.findViewById(R.id.iv_image);
        TextView tvTitle = (TextView) goods.findViewById(R.id.tv_title);
        TextView tvPrice = (TextView) goods.findViewById(R.id.tv_price);
        TextView tvSpec = (TextView) goods.findViewById(R.id.tv_spec);
        TextView tvNum = (TextView) goods.findViewById(R.id.tv_num);
        TextView tvConsignment = (TextView) goods.findViewById(R.id.tv_consignment);
        TextView tvProxy = (TextView) goods.findViewById(R.id.tv_proxy);
        TextView tvGroupbuy = (TextView) goods.findViewById(R.id.tv_groupbuy);
        TextView tvDistributeSupply = (TextView) goods.findViewById(R.id.tv_distribute_supply);
        View lySupplyPrice = goods.findViewById(R.id.ly_supply_price);
        TextView tvSupplyPrice = (TextView) goods.findViewById(R.id.tv_supply_price);
        View lyMemo = goods.findViewById(R.id.ly_memo);
        TextView tvMemo = (TextView) goods.findViewById(R.id.tv_memo);

        // Goods rows start at position 1, so the product index is position - 1.
        final OrderGoods orderGoods = orderDetail.getProductList().get(position - 1);

        // A buyer-mode order with no positive community id shows the seller comment and no supply
        // price. Every other case shows the goods remark and a supply price. That price is the
        // supply price in distribute mode and the community price for a buyer with a community id.
        if (!isDistribute && orderDetail.getOrder().getCommunityId() <= 0) {
            if (TextUtils.isEmpty(orderGoods.getSellerComment())) {
                lyMemo.setVisibility(View.GONE);
            } else {
                tvMemo.setText(orderGoods.getSellerComment());
                lyMemo.setVisibility(View.VISIBLE);
            }
            lySupplyPrice.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(orderGoods.getRemark())) {
                lyMemo.setVisibility(View.GONE);
            } else {
                tvMemo.setText(orderGoods.getRemark());
                lyMemo.setVisibility(View.VISIBLE);
            }

            int supplyPrice;
            if (isDistribute) {
                supplyPrice = orderGoods.getSupplyPrice();
            } else {
                supplyPrice = orderGoods.getCommunityPrice();
            }

            tvSupplyPrice.setText(MoneyFormatter.formatYuanPrice(supplyPrice));
            lySupplyPrice.setVisibility(View.VISIBLE);
        }

        // Overwritten by the channel branch just below, which also sets the tag text and style.
        tvConsignment.setVisibility(orderDetail.getOrder().getChannel() == 60 || orderDetail.getOrder().getChannel() == 61
                ? View.VISIBLE : View.GONE);

        // Channels 60 and 61 share one tag style, channel 70 gets another, and any other channel
        // hides the tag. The color and background resource are set together so the text stays
        // readable on its background.
        if (orderDetail.getOrder().getChannel() == 60 || orderDetail.getOrder().getChannel() == 61) {
            tvConsignment.setVisibility(View.VISIBLE);
            tvConsignment.setText("直批");
            tvConsignment.setTextColor(tvConsignment.getResources().getColor(R.color.zhipi_color));
            tvConsignment.setBackgroundResource(R.drawable.tag_zhipi);
        } else if (orderDetail.getOrder().getChannel() == 70) {
            tvConsignment.setVisibility(View.VISIBLE);
            tvConsignment.setText("伙批");
            tvConsignment.setTextColor(tvConsignment.getResources().getColor(R.color.huopi_color));
            tvConsignment.setBackgroundResource(R.drawable.tag_huopi);
        } else {
            tvConsignment.setVisibility(View.GONE);
        }

        // The proxy tag shows only for channels 80 or 90, and the group-buy tag only for channel
        // 40.
        tvProxy.setVisibility(orderDetail.getOrder().getChannel() == 80 || orderDetail.getOrder().getChannel() == 90 ? View.VISIBLE : View.GONE);
        tvGroupbuy.setVisibility(orderDetail.getOrder().getChannel() == 40 ? View.VISIBLE : View.GONE);

        // Both visible cases use the same label. A right-side icon marks distribute mode and a
        // left-side icon marks a buyer viewing a community order. A buyer order without a
        // community id hides the tag.
        if (isDistribute) {
            //分销商
            tvDistributeSupply.setText("分销");
            tvDistributeSupply.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.tag_right, 0);
            tvDistributeSupply.setVisibility(View.VISIBLE);
        } else {
            //采购商
            if (orderDetail.getOrder().getCommunityId() > 0) {
                tvDistributeSupply.setText("分销");
                tvDistributeSupply.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.tag_left, 0);
                tvDistributeSupply.setVisibility(View.VISIBLE);
            } else {
                tvDistributeSupply.setVisibility(View.GONE);
            }
        }

        ImageLoader.loadGrayPlaceholder(ivImage, ImageUrl.thumbnail150Safe(orderGoods.getThumbnail()));
        tvTitle.setText(orderGoods.getTitle());

        // The unit price follows isDistribute the same way as the totals: supply price for a
        // distributor, ordinary price otherwise.
        tvPrice.setText(MoneyFormatter.formatYuanPrice(isDistribute ? orderGoods.getSupplyPrice() : orderGoods.getPrice()));

        tvSpec.setText(orderGoods.getSpecInfo());
        // The spec line is hidden when its text is blank after trimming, so a spec made only of
        // spaces takes no space.
        tvSpec.setVisibility(TextUtils.isEmpty(tvSpec.getText().toString().trim()) ? View.GONE : View.VISIBLE);

        tvNum.setText("X" + orderGoods.getQuantity());

        View.OnClickListener refundClick = null;

        // The button starts hidden and enabled; each refund status below decides whether to show
        // it.
        TextView btnRefund = (TextView) goods.findViewById(R.id.btn_refund);
        btnRefund.setVisibility(View.GONE);
        btnRefund.setEnabled(true);

        // Status 0 and any unlisted status leave the button hidden. Statuses 10, 20 and 30 show it
        // with their own label, but only when a refund object exists. A status with a null refund
        // stays hidden.
        switch (orderGoods.getRefundStatus()){
            case 0:

                break;
            case 10:
                if (orderGoods.getRefund() != null) {
                    btnRefund.setVisibility(View.VISIBLE);
                    btnRefund.setText("退款待处理");

                    // Only the order's seller gets a tappable button that forwards the goods item
                    // to onRefundClick. Anyone else sees it disabled with no click handler.
                    if (orderDetail.getOrder().getSellerId() == Application.getCurrentUserId()) {
                        refundClick = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onRefundClick(orderGoods);
                                }
                            }
                        };
                    } else {
                        refundClick = null;
                        btnRefund.setEnabled(false);
                    }
                    btnRefund.setOnClickListener(refundClick);

                }
                break;
            case 20:
                if (orderGoods.getRefund() != null) {
                    btnRefund.setVisibility(View.VISIBLE);
                    btnRefund.setText("拒绝退款");
                    if (orderDetail.getOrder().getSellerId() == Application.getCurrentUserId()) {
                        refundClick = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onRefundClick(orderGoods);
                                }
                            }
                        };
                    } else {
                        refundClick = null;
                        btnRefund.setEnabled(false);
                    }
                    btnRefund.setOnClickListener(refundClick);
                }
                break;
            case 30:
                if (orderGoods.getRefund() != null) {
                    btnRefund.setVisibility(View.VISIBLE);
                    btnRefund.setText("退款成功");
                    if (orderDetail.getOrder().getSellerId() == Application.getCurrentUserId()) {
                        refundClick = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onRefundClick(orderGoods);
                                }
                            }
                        };
                    } else {
                        refundClick = null;
                        btnRefund.setEnabled(false);
                    }
                    btnRefund.setOnClickListener(refundClick);
                }
                break;

        }


        // This distribute-mode override runs after the switch. If the switch showed the button, or
        // the whole order is refunding, it replaces the label with the refunding text. It also
        // disables the button and restyles it as flat text with no padding and a transparent
        // background. This happens even when the status switch left the button hidden.
        if (isDistribute && (btnRefund.getVisibility() == View.VISIBLE || orderDetail.getOrder().isRefunding())) {
            btnRefund.setVisibility(View.VISIBLE);
            btnRefund.setText("退款中");
            btnRefund.setEnabled(false);
            btnRefund.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            btnRefund.setPadding(0, 0, 0, 0);
            btnRefund.setBackgroundResource(R.color.transparent);
        }


        // The group-buy detail button is always hidden on goods rows.
        final TextView btnGrouponDetail = (TextView) goods.findViewById(R.id.btn_groupon_detail);
        btnGrouponDetail.setVisibility(View.GONE);

        TextView btnWholesale = (TextView) goods.findViewById(R.id.btn_wholesale);
        if (orderDetail.getOrder().getBuyerId() == Application.getCurrentUserId()) {
            btnWholesale.setVisibility(orderDetail.getOrder().getOutId() > 0 && (orderDetail.getOrder().getChannel() == 70 ||
                    orderDetail.getOrder().getChannel() == 60 || orderDetail.getOrder().getChannel() == 61) ? View.VISIBLE : View.GONE);
            btnWholesale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderDetail.getOrder().getChannel() == 60) {
                    }
                }
            });
            btnWholesale.setVisibility(View.GONE);
        } else {
            btnWholesale.setVisibility(View.GONE);
        }
        return goods;
    }


    /**
     * Fills the distribute fee row and up to seven reward rows of the info layout. The shared
     * separator is hidden first and shown again only if some fee or reward section is bound.
     */
    private void bindRewardInfo(View root) {
        View splitOther = root.findViewById(R.id.split_other);
        splitOther.setVisibility(View.GONE);
        View lyFirstAgentReward = root.findViewById(R.id.ly_first_agent_reward);
        TextView tvFirstAgentReward = (TextView) root.findViewById(R.id.tv_first_agent_reward);
        View lySecondAgentReward = root.findViewById(R.id.ly_second_agent_reward);
        TextView tvSecondAgentReward = (TextView) root.findViewById(R.id.tv_second_agent_reward);
        View lyThirdAgentReward = root.findViewById(R.id.ly_third_agent_reward);
        TextView tvThirdAgentReward = (TextView) root.findViewById(R.id.tv_third_agent_reward);
        View lyFourthAgentReward = root.findViewById(R.id.ly_fourth_agent_reward);
        TextView tvFourthAgentReward = (TextView) root.findViewById(R.id.tv_fourth_agent_reward);
        View lyFifthAgentReward = root.findViewById(R.id.ly_fifth_agent_reward);
        TextView tvFifthAgentReward = (TextView) root.findViewById(R.id.tv_fifth_agent_reward);

        View lyFirstPartnerReward = root.findViewById(R.id.ly_first_partner_reward);
        TextView tvFirstPartnerReward = (TextView) root.findViewById(R.id.tv_first_partner_reward);
        View lySecondPartnerReward = root.findViewById(R.id.ly_second_partner_reward);
        TextView tvSecondPartnerReward = (TextView) root.findViewById(R.id.tv_second_partner_reward);

        View lyDistributeFee = root.findViewById(R.id.ly_distribute_fee);
        TextView tvDistributeFee = (TextView) root.findViewById(R.id.tv_distribute_fee);

        // The fee row appears only in buyer mode, for an order with a positive community id and a
        // positive distribute fee. If any of the three conditions fails, the row is hidden and the
        // tip icon gets no handler.
        if (isDistribute || orderDetail.getOrder().getCommunityId() <= 0 || orderDetail.getOrder().getDistributeFee() <= 0) {
            lyDistributeFee.setVisibility(View.GONE);
        } else {
            tvDistributeFee.setText(MoneyFormatter.formatYuanPrice(orderDetail.getOrder().getDistributeFee()));
            lyDistributeFee.setVisibility(View.VISIBLE);
            splitOther.setVisibility(View.VISIBLE);
            root.findViewById(R.id.iv_tip_distribute_fee).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDistributeProfitDialog(v.getContext());
                }
            });
        }
        // Without reward info the method returns early and leaves the reward rows as the layout
        // defines them. The separator then stays as the fee branch left it.
        Order.OrderRewardInfo orderRewardInfo = orderDetail.getOrder().getOrderRewardInfo();
        if (orderRewardInfo == null) {
            return;
        }
        splitOther.setVisibility(View.VISIBLE);
        // Each reward row is visible only for a positive amount. The text is set in every case, so
        // a zero amount is formatted but hidden.
        lyFirstAgentReward.setVisibility(orderRewardInfo.getFirstAgentReward() > 0 ? View.VISIBLE : View.GONE);
        tvFirstAgentReward.setText(MoneyFormatter.formatYuanPrice(orderRewardInfo.getFirstAgentReward()));
        lySecondAgentReward.setVisibility(orderRewardInfo.getSecondAgentReward() > 0 ? View.VISIBLE : View.GONE);
        tvSecondAgentReward.setText(MoneyFormatter.formatYuanPrice(orderRewardInfo.getSecondAgentReward()));
        lyThirdAgentReward.setVisibility(orderRewardInfo.getThirdAgentReward() > 0 ? View.VISIBLE : View.GONE);
        tvThirdAgentReward.setText(MoneyFormatter.formatYuanPrice(orderRewardInfo.getThirdAgentReward()));
        lyFourthAgentReward.setVisibility(orderRewardInfo.getFourthAgentReward() > 0 ? View.VISIBLE : View.GONE);
        tvFourthAgentReward.setText(MoneyFormatter.formatYuanPrice(orderRewardInfo.getFourthAgentReward()));
        lyFifthAgentReward.setVisibility(orderRewardInfo.getFifthAgentReward() > 0 ? View.VISIBLE : View.GONE);
        tvFifthAgentReward.setText(MoneyFormatter.formatYuanPrice(orderRewardInfo.getFifthAgentReward()));

        lyFirstPartnerReward.setVisibility(orderRewardInfo.getFirstPartnerReward() > 0 ? View.VISIBLE : View.GONE);
        tvFirstPartnerReward.setText(MoneyFormatter.formatYuanPrice(orderRewardInfo.getFirstPartnerReward()));
        lySecondPartnerReward.setVisibility(orderRewardInfo.getSecondPartnerReward() > 0 ? View.VISIBLE : View.GONE);
        tvSecondPartnerReward.setText(MoneyFormatter.formatYuanPrice(orderRewardInfo.getSecondPartnerReward()));
    }

    /**
     * Informational dialog opened from the distribute fee tip icon. Its only button is given no
     * click action.
     */
    private void showDistributeProfitDialog(Context context) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
        builder.setTitle("分销利润")
                .setMessageText("说明：分销利润一般情况是7个工作日后到账；买家确认收货将立即到账。\r\n注意：如果买家申请退款/退货利润将可能根据退款比率扣除。")
                .setNegativeButton(R.string.iknow, null)
                .show();
    }


    /**
     * Number of product entries; the same value drives the row count in getDataSize.
     */
    private int getProductCount() {
        return orderDetail.getProductList().size();
    }

    /**
     * Returns a countdown text to automatic confirmation, or null. The deadline is the system
     * confirm time when present, otherwise the delivery time plus 15 calendar days. With neither
     * time, or once the deadline has passed, it returns null.
     */
    private String getAutoConfirmCountdown() {
        long autoConfirmMillis;
        if (!TextUtils.isEmpty(orderDetail.getOrder().getSystemConfirmTime())) {
            autoConfirmMillis = DateUtils.parseDate(orderDetail.getOrder().getSystemConfirmTime()).getTime();
        } else {
            if (TextUtils.isEmpty(orderDetail.getOrder().getDeliverTime())) {
                return null;
            }

            long deliverTime = DateUtils.parseDate(orderDetail.getOrder().getDeliverTime()).getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(deliverTime);
            calendar.add(Calendar.DAY_OF_MONTH, 15);
            autoConfirmMillis = calendar.getTimeInMillis();
        }

        // Whole seconds left, truncated toward zero by integer division.
        long remainSecond = (autoConfirmMillis - System.currentTimeMillis()) / 1000;

        if (remainSecond <= 0) {
            return null;
        }
        long day = 0;
        // The remainder is split into days, hours, minutes and seconds. For example, 90061 seconds
        // is 1 day (86400), leaving 3661, which gives 1 hour, 1 minute and 1 second.
        if (remainSecond > 24 * 60 * 60) {
            day = remainSecond / (24 * 60 * 60);
        }
        remainSecond -= 24 * 60 * 60 * day;

        long hour = remainSecond / (60 * 60);
        remainSecond -= 60 * 60 * hour;

        long minute = remainSecond / (60);
        remainSecond -= 60 * minute;

        long second = remainSecond;

        StringBuffer sb = new StringBuffer("还剩");
        // Output stops at the first non-zero unit that follows an earlier non-zero unit, always
        // ending with the auto-confirm suffix. 90061 seconds gives days plus hours only, and 125
        // seconds gives 2 minutes 5 seconds. If no such pair exists, as with a lone 45 seconds, it
        // returns null.
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (hour > 0) {
            sb.append(hour).append("小时");
            if (day > 0) {
                sb.append("自动确认");
                return sb.toString();
            }
        }

        if (minute > 0) {
            sb.append(minute).append("分钟");
            if (hour > 0 || day > 0) {
                sb.append("自动确认");
                return sb.toString();
            }
        }

        if (second > 0) {
            sb.append(second).append("秒");
            if (minute > 0 || hour > 0 || day > 0) {
                sb.append("自动确认");
                return sb.toString();
            }
        }
        return null;
    }

    /**
     * Order statuses 10 through 60 each set a label and icon, and statuses 50 and 60 share the
     * same icon. Any other status leaves the layout's default text and image. The sub-status line
     * is hidden in every case.
     */
    private void bindOrderStatus(TextView tvStatus, TextView tvSubStatus, ImageView ivStatus) {
        tvSubStatus.setVisibility(View.GONE);
        switch (orderDetail.getOrder().getStatus()) {
            case 10:
                tvStatus.setText("待付款");
                ivStatus.setImageResource(R.mipmap.ic_order_status_dfk);
                break;
            case 20:
                tvStatus.setText("待发货");
                ivStatus.setImageResource(R.mipmap.ic_order_status_dfh);
                break;
            case 30:
                tvStatus.setText("已发货");
                ivStatus.setImageResource(R.mipmap.ic_order_status_dsh);
                break;
            case 40:
                tvStatus.setText("已完成");
                ivStatus.setImageResource(R.mipmap.ic_order_status_jycg);
                break;
            case 50:
                tvStatus.setText("已关闭");
                ivStatus.setImageResource(R.mipmap.ic_order_status_jysb);
                break;
            case 60:
                tvStatus.setText("退款中");
                ivStatus.setImageResource(R.mipmap.ic_order_status_jysb);
                break;
        }
    }

    /**
     * Replacing the detail and notifying makes the list re-read getDataSize and rebuild every row
     * from the new data. Passing null hands the row count back to the base adapter.
     */
    public void setOrderDetail(GetOrderDetailResult orderDetail) {
        this.orderDetail = orderDetail;
        notifyDataSetChanged();
    }

}
