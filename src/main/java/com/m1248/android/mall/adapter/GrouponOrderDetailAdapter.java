/*
 * Shows one group-buy order as a list with three kinds of row: a header with status, consignee,
 * leader and shipping details, one row per participant record, and a footer with totals, fees and
 * rewards. The order's record list becomes the adapter data. getDataSize adds two rows, and
 * getItemViewType maps position 0 to type 1 and the last position to type 2. createViewHolder and
 * bindItem switch on the same type numbers to inflate and fill the matching holder, and record
 * rows read data at position minus one to skip the header. The header and footer read the stored
 * order directly, so updateOrder replaces both the order and the data before it refreshes.
 */
package com.m1248.android.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.address.Consignee;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.groupon.GrouponOrder;
import com.m1248.android.model.order.groupon.GrouponRecord;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The holder type is the shared BaseHolder, so one adapter can return three holder kinds. bindItem
 * casts by type, so the type numbers in getItemViewType and createViewHolder must stay the same.
 */
public class GrouponOrderDetailAdapter extends BaseListAdapter<GrouponRecord, GrouponOrderDetailAdapter.BaseHolder> {
    /**
     * The whole order behind the header, the footer and the leader checks. It must be non-null,
     * because the constructor and every binder dereference it.
     */
    private GrouponOrder order;
    /**
     * May be null; each refund click handler checks it before calling.
     */
    private RefundListener refundListener;

    /**
     * Called with the record whose refund button was tapped; the adapter itself does not change
     * any refund state.
     */
    public static interface RefundListener {
        void onRefundClick(GrouponRecord record);
    }

    /**
     * Common base so the three holder kinds fit the adapter's single holder type parameter.
     */
    static class BaseHolder  extends BaseListAdapter.ViewHolder{
        public BaseHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Header row views, filled by bindHeader.
     */
    static class HeaderHolder extends BaseHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_tel)
        TextView tel;
        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.tv_team_number)
        TextView teamNumber;
        @BindView(R.id.tv_leader_name)
        TextView leaderName;
        @BindView(R.id.tv_mobile)
        TextView mobile;
        @BindView(R.id.tv_create_time)
        TextView createTime;
        @BindView(R.id.tv_send_time)
        TextView sendTime;
        @BindView(R.id.tv_delivery_type)
        TextView deliveryType;
        @BindView(R.id.tv_delivery_no)
        TextView deliveryNo;
        @BindView(R.id.tv_copy)
        View copy;

        public HeaderHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Footer row views. The ly_ views are row containers switched by visibility, and the tv_ views
     * take the formatted amounts.
     */
    static class FooterHolder extends BaseHolder {
        @BindView(R.id.ly_supply_price)
        View supplyPrice;
        @BindView(R.id.tv_supply_price)
        TextView tvSupplyPrice;
        @BindView(R.id.ly_seller_receive_price)
        View sellerPrice;
        @BindView(R.id.ly_distribute_fee)
        View distributeFee;
        @BindView(R.id.iv_tip_distribute_fee)
        View tipDistributeFee;
        @BindView(R.id.tv_distribute_fee)
        TextView tvDistributeFee;
        @BindView(R.id.tv_product_count)
        TextView count;
        @BindView(R.id.tv_real_price)
        TextView price;
        @BindView(R.id.tv_delivery)
        TextView deliveryFee;
        @BindView(R.id.tv_buyer_pay)
        TextView buyerFee;
        @BindView(R.id.tv_seller_receive_price)
        TextView sellerFee;
        @BindView(R.id.ly_first_agent_reward)
        View firstAgentReward;
        @BindView(R.id.tv_first_agent_reward)
        TextView tvFirstAgentReward;
        @BindView(R.id.ly_second_agent_reward)
        View secondAgentReward;
        @BindView(R.id.tv_second_agent_reward)
        TextView tvSecondAgentReward;
        @BindView(R.id.ly_third_agent_reward)
        View thirdAgentReward;
        @BindView(R.id.tv_third_agent_reward)
        TextView tvThirdAgentReward;
        @BindView(R.id.ly_fourth_agent_reward)
        View fourthAgentReward;
        @BindView(R.id.tv_fourth_agent_reward)
        TextView tvFourthAgentReward;
        @BindView(R.id.ly_fifth_agent_reward)
        View fifthAgentReward;
        @BindView(R.id.tv_fifth_agent_reward)
        TextView tvFifthAgentReward;

        @BindView(R.id.ly_first_partner_reward)
        View firstPartnerReward;
        @BindView(R.id.tv_first_partner_reward)
        TextView tvFirstPartnerReward;
        @BindView(R.id.ly_second_partner_reward)
        View secondPartnerReward;
        @BindView(R.id.tv_second_partner_reward)
        TextView tvSecondPartnerReward;

        @BindView(R.id.split_other)
        View split;
        public FooterHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
    /**
     * One participant row, filled by bindRecord.
     */
    static class RecordHolder extends BaseHolder {
        @BindView(R.id.tv_order_no)
        TextView orderNo;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.iv_avatar)
        ImageView avatar;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_num)
        TextView num;
        @BindView(R.id.tv_leader)
        TextView leader;
        @BindView(R.id.tv_desc)
        TextView desc;
        @BindView(R.id.tv_memo)
        TextView memo;
        @BindView(R.id.btn_refund)
        TextView refund;

        public RecordHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * A null record list becomes an empty list, so data is never null. An order with no records
     * still shows a header and a footer, which gives a size of 2.
     */
    public GrouponOrderDetailAdapter(RefundListener listener , GrouponOrder order) {
        this.order = order;
        refundListener = listener;
        setData(order.getRecordList() == null ? new ArrayList<GrouponRecord>() : order.getRecordList());
    }

    /**
     * Unlike the constructor, this also calls notifyDataSetChanged, because rows already on screen
     * were bound from the old order.
     */
    public void updateOrder(GrouponOrder order) {
        this.order = order;
        setData(order.getRecordList() == null ? new ArrayList<GrouponRecord>() : order.getRecordList());
        notifyDataSetChanged();
    }

    // one header row and one footer row around the records
    @Override
    public int getDataSize() {
        // Example: three records give 5, so position 0 is the header, positions 1 to 3 are records
        // and position 4 is the footer.
        return super.getDataSize() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header and must match the case numbers in bindItem and createViewHolder.
        if (position == 0) {
            return 1;
        }
        // super.getDataSize() is the record count, so this is the position just after the last
        // record. With three records it is position 4.
        if (position == super.getDataSize() + 1) {
            return 2;
        }
        // Record rows take the base type, which createViewHolder and bindItem handle in their
        // default branches.
        return super.getItemViewType(position);
    }

    /**
     * The item argument is not used. Records are read from data at position - 1 because position 0
     * is the header, so position 1 binds data.get(0).
     */
    @Override
    public void bindItem(int type, BaseHolder holder, int position, GrouponRecord item) {

        switch (type) {
            case 1:
                bindHeader((HeaderHolder) holder);
                break;
            case 2:
                bindFooter((FooterHolder) holder);
                break;
            default:
                bindRecord(data.get(position - 1), (RecordHolder) holder);
                break;
        }

    }

    /**
     * Totals are recomputed from every record on each bind, and records without an order add
     * nothing.
     */
    private void bindFooter(FooterHolder holder) {
        // The count comes from the order itself, not from the sum of record quantities.
        holder.count.setText(String.format("商品合计(共%d件)", order.getBuyQuantity()));
        double price = 0d;
        double deliveryFee = 0d;
        int buyerFee = 0;
        int sellerFee = 0;
        for (GrouponRecord record : data) {
            if (record.getOrder() != null) {
                price += record.getOrder().getAmount();
                // Shipping is taken once, from the first record with a positive logistics fee, and
                // is not summed. Fees of 0, 8 and 8 give 8.
                if (deliveryFee == 0 && record.getOrder().getLogisticsFee() > 0) {
                    deliveryFee = record.getOrder().getLogisticsFee();
                }
                buyerFee += record.getOrder().getBuyerFee();
                sellerFee += record.getOrder().getSellerFee();
            }
        }
        holder.price.setText(MoneyFormatter.formatYuanPrice(price));
        // When no record has a positive fee, the seller-covers-shipping label replaces the amount.
        if (deliveryFee > 0) {
            holder.deliveryFee.setText(MoneyFormatter.formatYuanPrice(deliveryFee));
        } else {
            holder.deliveryFee.setText("卖家包邮");
        }
        holder.buyerFee.setText(MoneyFormatter.formatYuanPrice(buyerFee));
        holder.sellerFee.setText(MoneyFormatter.formatYuanPrice(sellerFee));

        // Both branches set visibility, because a recycled footer row may still carry the previous
        // order's state.
        if (order.getCommunityId() > 0) {
            holder.tvSupplyPrice.setText(MoneyFormatter.formatYuanPrice(order.getCommunityPrice()));
            holder.supplyPrice.setVisibility(View.VISIBLE);
        } else {
            holder.supplyPrice.setVisibility(View.GONE);
        }
        // With a community and a positive distribute fee, the distribute fee row replaces the
        // seller receive row, and its tip icon opens the explanation dialog.
        if (order.getCommunityId() > 0 && order.getDistributeFee() > 0) {
            holder.sellerPrice.setVisibility(View.GONE);
            holder.tvDistributeFee.setText(MoneyFormatter.formatYuanPrice(order.getDistributeFee()));
            holder.distributeFee.setVisibility(View.VISIBLE);
            holder.tipDistributeFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDistributeDialog(v.getContext());
                }
            });
        }else{
            holder.sellerPrice.setVisibility(View.VISIBLE);
            holder.distributeFee.setVisibility(View.GONE);
        }
        Order.OrderRewardInfo rewardInfo = order.getOrderRewardInfo();
        // Without reward info, the split is hidden and the method returns before touching any
        // reward row.
        if (rewardInfo == null) {
            holder.split.setVisibility(View.GONE);
            return;
        }
        // Each reward row is visible only for an amount above zero, while its text is set either
        // way.
        holder.firstAgentReward.setVisibility(rewardInfo.getFirstAgentReward() > 0 ? View.VISIBLE : View.GONE);
        holder.tvFirstAgentReward.setText(MoneyFormatter.formatYuanPrice(rewardInfo.getFirstAgentReward()));
        holder.secondAgentReward.setVisibility(rewardInfo.getSecondAgentReward() > 0 ? View.VISIBLE : View.GONE);
        holder.tvSecondAgentReward.setText(MoneyFormatter.formatYuanPrice(rewardInfo.getSecondAgentReward()));
        holder.thirdAgentReward.setVisibility(rewardInfo.getThirdAgentReward() > 0 ? View.VISIBLE : View.GONE);
        holder.tvThirdAgentReward.setText(MoneyFormatter.formatYuanPrice(rewardInfo.getThirdAgentReward()));
        holder.fourthAgentReward.setVisibility(rewardInfo.getFourthAgentReward() > 0 ? View.VISIBLE : View.GONE);
        holder.tvFourthAgentReward.setText(MoneyFormatter.formatYuanPrice(rewardInfo.getFourthAgentReward()));
        holder.fifthAgentReward.setVisibility(rewardInfo.getFifthAgentReward() > 0 ? View.VISIBLE : View.GONE);
        holder.tvFifthAgentReward.setText(MoneyFormatter.formatYuanPrice(rewardInfo.getFifthAgentReward()));
        holder.firstPartnerReward.setVisibility(rewardInfo.getFirstPartnerReward() > 0 ? View.VISIBLE : View.GONE);
        holder.tvFirstPartnerReward.setText(MoneyFormatter.formatYuanPrice(rewardInfo.getFirstPartnerReward()));
        holder.secondPartnerReward.setVisibility(rewardInfo.getSecondPartnerReward() > 0 ? View.VISIBLE : View.GONE);
        holder.tvSecondPartnerReward.setText(MoneyFormatter.formatYuanPrice(rewardInfo.getSecondPartnerReward()));
    }

    /**
     * Shows a fixed explanation of distribution profit with a single acknowledgement button that
     * has no click handler.
     */
    private void showDistributeDialog(Context context) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
        builder.setTitle("分销利润").setMessageText("说明：分销利润一般情况是7个工作日后到账；买家确认收货将立即到账。\r\n注意：如果买家申请退款/退货利润将可能根据退款比率扣除。") .setNegativeButton(R.string.iknow,null).show();

    }

    /**
     * A row with an order shows its serial number, status, amount, remark and quantity. A row
     * without one shows a no-payment note and hides the order fields. Each branch sets the
     * visibility of the views it uses, because rows are recycled.
     */
    private void bindRecord(final GrouponRecord record, RecordHolder holder) {
        if (record.getOrder() != null) {
            holder.orderNo.setText("订单号："+record.getOrder().getSerialNumber());
            // A status outside getStatusText's cases gives null text.
            holder.status.setText(getStatusText(record.getOrder().getStatus()));
            holder.orderNo.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
            holder.desc.setText("购买金额：" + MoneyFormatter.formatYuanPrice(record.getOrder().getAmount()));
            // The remark line shows only for a non-empty remark.
            if (!TextUtils.isEmpty(record.getOrder().getBuyerRemark())) {
                holder.memo.setText("买家留言：" + record.getOrder().getBuyerRemark());
                holder.memo.setVisibility(View.VISIBLE);
            } else {
                holder.memo.setVisibility(View.GONE);
            }
            holder.num.setText("X"+record.getBuyQuantity());
            holder.num.setVisibility(View.VISIBLE);
        } else {
            holder.orderNo.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.desc.setText("免支付，无订单");
            holder.memo.setVisibility(View.GONE);
            holder.num.setVisibility(View.GONE);
        }
        // The leader tag marks the record whose user id equals the order's leader id.
        if (record.getUserId() == order.getLeaderId()) {
            holder.leader.setVisibility(View.VISIBLE);
        } else {
            holder.leader.setVisibility(View.GONE);
        }
        ImageLoader.loadHeadDefault(holder.avatar, ImageUrl.avatarUrl(record.getUserAvatar()));
        holder.name.setText(record.getUserName());
        final TextView refund = holder.refund;
            // The button needs an order that has a refund entry and a buyer other than the current
            // user. Every failed condition, here or in the seller check below, hides the button.
            if (record.getOrder() != null
                    && record.getOrder().getRefund() != null
                    && record.getOrder().getBuyerId() != Application.getCurrentUserId()) {

                //只有自己是卖家的订单，才有退款操作
                if (record.getOrder().getSellerId() == Application.getCurrentUserId()) {
                    record.getOrder().getRefund();
                    // Refund statuses 10, 20 and 30 all show the button and call the same
                    // listener; only the label differs. Other values hide the button.
                    switch (record.getOrder().getRefund().getStatus()) {
                        case 10:
                            refund.setVisibility(View.VISIBLE);
                            refund.setText("退款待处理");
                            // The listener receives the final record captured at bind time, not
                            // whatever the row shows later.
                            refund.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (refundListener != null) {
                                        refundListener.onRefundClick(record);
                                    }
                                }
                            });
                            break;
                        case 20:
                            refund.setVisibility(View.VISIBLE);
                            refund.setText("拒绝退款");
                            refund.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (refundListener != null) {
                                        refundListener.onRefundClick(record);
                                    }
                                }
                            });
                            break;
                        case 30:
                            refund.setVisibility(View.VISIBLE);
                            refund.setText("退款成功");
                            refund.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (refundListener != null) {
                                        refundListener.onRefundClick(record);
                                    }
                                }
                            });
                            break;
                        // Any refund status other than the three cases above hides the button.
                        default:
                            refund.setVisibility(View.GONE);
                    }
                } else {
                    refund.setVisibility(View.GONE);
                }
            } else {
                refund.setVisibility(View.GONE);
                refund.setEnabled(true);
            }
    }

    /**
     * Group status codes 10 to 70 set both the icon and the label, and the first three use a
     * transparent image so that no icon shows. Any other code leaves both views as they were.
     */
    private void bindHeader(HeaderHolder holder) {
        switch (order.getStatus()) {
            case 10:
                holder.ivStatus.setImageResource(R.color.transparent);
                holder.tvStatus.setText("正在开团");
                break;
            case 20:
                holder.ivStatus.setImageResource(R.color.transparent);
                holder.tvStatus.setText("开团失败");
                break;
            case 30:
                holder.ivStatus.setImageResource(R.color.transparent);
                holder.tvStatus.setText("进行中");
                break;
            case 40:
                holder.ivStatus.setImageResource(R.mipmap.ic_order_status_dfh);
                holder.tvStatus.setText("待发货");
                break;
            case 50:
                holder.ivStatus.setImageResource(R.mipmap.ic_order_status_jysb);
                holder.tvStatus.setText("已过期");
                break;
            case 60:
                holder.ivStatus.setImageResource(R.mipmap.ic_order_status_dsh);
                holder.tvStatus.setText("已发货");
                break;
            case 70:
                holder.ivStatus.setImageResource(R.mipmap.ic_order_status_jycg);
                holder.tvStatus.setText("已完成");
                break;
        }
        Consignee consignee = order.getConsigneeInfo();
        // Without consignee info, the name, phone and address views keep whatever they held
        // before.
        if (consignee != null) {
            holder.name.setText(consignee.getName());
            holder.tel.setText(consignee.getMobile());
            holder.address.setText(consignee.getFormatAddress());
        }
        List<GrouponRecord> records = order.getRecordList();
        String createTime = "";
        if (records != null) {
            // Scans the records from last to first. Leader name and phone are overwritten at each
            // leader match, so the lowest-index leader record wins. createTime is taken only while
            // it is still empty, so the highest-index leader record that has an order and a
            // non-empty time wins. Example: leader records at indices 1 and 3 take the name from 1
            // and the time from 3.
            for (int i = records.size() - 1; i >= 0; --i) {
                GrouponRecord record = records.get(i);
                if (record.getUserId() == order.getLeaderId()) {
                    holder.leaderName.setText("团长姓名：" + record.getUserName());
                    holder.mobile.setText("联系电话：" + record.getMobile());
                    // The send time's visibility is set only when a leader record is found.
                    if (TextUtils.isEmpty(order.getDeliverTime())) {
                        holder.sendTime.setVisibility(View.GONE);
                    } else {
                        holder.sendTime.setVisibility(View.VISIBLE);
                        holder.sendTime.setText("发货时间：" + order.getDeliverTime());
                    }
                    if (record.getOrder() != null && TextUtils.isEmpty(createTime)) {
                        createTime = record.getOrder().getCreateTime();
                    }
                }
            }
        }
        // Falls back to the order's own creation time when no leader record supplied one.
        if (!TextUtils.isEmpty(createTime)) {
            holder.createTime.setVisibility(View.VISIBLE);
            holder.createTime.setText("创建时间：" + createTime);
        } else {
            holder.createTime.setText("创建时间：" + order.getCreateTime());
            holder.createTime.setVisibility(View.VISIBLE);
        }
        // Without logistics, both shipping rows are hidden. An empty express number shows a
        // none-yet placeholder instead.
        if (order.getLogistics() != null) {
            holder.deliveryType.setText("快递方式："+order.getLogistics().getExpressName());
            holder.deliveryNo.setText("运单号码：" + (TextUtils.isEmpty(order.getLogistics().getExpressNumber())
                    ? "暂无" : order.getLogistics().getExpressNumber()));
            holder.deliveryType.setVisibility(View.VISIBLE);
            holder.deliveryNo.setVisibility(View.VISIBLE);
        } else {
            holder.deliveryNo.setVisibility(View.GONE);
            holder.deliveryType.setVisibility(View.GONE);
        }
        holder.teamNumber.setText("团购编号：" + order.getTeamNumber());
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when copyText reports success.
                if (KeyboardUtils.copyText(order.getTeamNumber())) {
                    Application.showToast("已复制团购编号到剪贴板~");
                }
            }
        });
    }

    /**
     * Delegates to the public createViewHolder with the same arguments.
     */
    @Override
    public BaseHolder createHolder(int type, int position, ViewGroup parent) {
        return createViewHolder(type, position, parent);
    }

    /**
     * Type 1 inflates the header layout, type 2 inflates the layout named other for the footer,
     * and any other type inflates a record row. These must stay in step with getItemViewType.
     */
    public BaseHolder createViewHolder(int type, int position, ViewGroup parent) {
        switch (type) {
            case 1:
                return new HeaderHolder(inflate(parent, R.layout.list_cell_groupon_order_detail_header),type);
            case 2:
                return new FooterHolder(inflate(parent, R.layout.list_cell_groupon_order_detail_other),type);
            default:
                return new RecordHolder(inflate(parent, R.layout.list_cell_groupon_order_detail_order),type);
        }
    }

    /**
     * Maps a record order's status code to its label, and unknown codes return null. These codes
     * differ from the group status codes in bindHeader: 40 means awaiting shipment there but trade
     * complete here.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 10:
                return "待付款";
            case 20:
                return "待发货";
            case 30:
                return "已发货";
            case 40:
                return "交易完成";
            case 50:
                return "交易关闭";
            case 60:
                return "退款中";
            default:
                return null;
        }
    }
}
