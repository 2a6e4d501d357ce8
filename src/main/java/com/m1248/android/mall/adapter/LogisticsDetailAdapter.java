/*
 * Shows a parcel's logistics as a list. The first row is a header with the carrier, tracking
 * number, order or group-buy number, address and delivery type; one row per tracking event
 * follows. Data arrives through setDetailResult, or through setAddress, which clears the result
 * and shows only an address; both refresh the list. getDataSize sets the row count, and buildView
 * draws position 0 as the header and position n as track n-1. Rows are built directly in
 * buildView, so the holder-based callbacks stay empty.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.result.GetLogisticsDetailResult;
import com.m1248.android.model.order.LogisticsTrack;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.groupon.GrouponOrder;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public class LogisticsDetailAdapter extends BaseListAdapter {
    /**
     * Null until setDetailResult is called; setAddress resets it to null.
     */
    private GetLogisticsDetailResult detailResult;
    /**
     * Shown in the header only while detailResult is null.
     */
    private String mAddress;

    @Override
    public int getDataSize() {
        if (detailResult == null || detailResult.getLogistics() == null) {
            return 1;
        }
        if (detailResult.getLogistics().getTrackList() != null) {
            return detailResult.getLogistics().getTrackList().size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    protected View buildView(int position, View convertView, ViewGroup parent) {
        // The header is inflated anew on every call and never reuses convertView.
        if (position == 0) {
            View header = inflate(parent,R.layout.list_cell_logistics_detail_header);
            TextView companyText = (TextView) header.findViewById(R.id.tv_company_name);
            TextView noText = (TextView) header.findViewById(R.id.tv_no);
            TextView addressText = (TextView) header.findViewById(R.id.tv_address);
            TextView emptyText = (TextView) header.findViewById(R.id.tv_empty_tip);

            TextView orderNoText = (TextView) header.findViewById(R.id.tv_order_no);
            TextView orderNoLabelText = (TextView) header.findViewById(R.id.tv_no_label);
            TextView deliverTypeText = (TextView) header.findViewById(R.id.tv_delivery_type);

            View companyLayout = header.findViewById(R.id.ly_company);
            View noLayout = header.findViewById(R.id.ly_no);
            View deliverTypeLayout = header.findViewById(R.id.ly_deliver_type);
            // A non-null result may lack logistics, in which case the express name and number
            // are treated as empty.
            if (detailResult != null) {
                String expressName = detailResult.getLogistics() != null ? detailResult.getLogistics().getExpressName() : null;
                if (TextUtils.isEmpty(expressName)) {
                    companyLayout.setVisibility(View.GONE);
                } else {
                    companyLayout.setVisibility(View.VISIBLE);
                    companyText.setText(expressName);
                }
                String expressNumber = detailResult.getLogistics() != null ? detailResult.getLogistics().getExpressNumber() : null;
                if (TextUtils.isEmpty(expressNumber)) {
                    noLayout.setVisibility(View.GONE);
                } else {
                    noLayout.setVisibility(View.VISIBLE);
                    noText.setText(expressNumber);
                }

                // If both an order and a team are present, the order is used. With neither, the
                // number and address texts keep whatever the layout defines.
                final Order order = detailResult.getOrder();
                final GrouponOrder team = detailResult.getTeam();
                if (order != null) {
                    orderNoLabelText.setText("订单编号：");

                    orderNoText.setText(order.getSerialNumber());
                    // A tap on the number opens the order detail. A long press copies the number
                    // and returns true, which consumes the event so the tap handler does not also
                    // run.
                    orderNoText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openOrderDetail(v.getContext(), order.getSerialNumber());
                        }
                    });
                    orderNoText.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (KeyboardUtils.copyToClipboard(order.getSerialNumber())) {
                                Application.showToast("单号已复制到剪贴板");
                            }
                            return true;
                        }
                    });
                    // getConsigneeInfo must be non-null here; its toString supplies the address
                    // line.
                    addressText.setText(order.getConsigneeInfo().toString());
                }else if(team != null){
                    orderNoLabelText.setText("团购编号：");
                    orderNoText.setText(team.getTeamNumber());
                    // The group-buy number gets dark text and no click or long-press handlers.
                    orderNoText.setTextColor(orderNoText.getResources().getColor(R.color.text_dark));
                    addressText.setText(team.getConsigneeInfo().toString());

                }

                // The delivery type depends only on whether a tracking number exists.
                if (TextUtils.isEmpty(expressNumber)) {
                    deliverTypeText.setText("无需物流");
                } else {
                    deliverTypeText.setText("在线下单");
                }

                deliverTypeLayout.setVisibility(View.VISIBLE);
            } else {
                // In address-only mode the carrier, number and delivery-type rows are hidden and
                // only mAddress fills the header.
                noLayout.setVisibility(View.GONE);
                companyLayout.setVisibility(View.GONE);
                addressText.setText(mAddress);
                deliverTypeLayout.setVisibility(View.GONE);
            }

            // The empty tip appears when there are no track rows, that is, when getDataSize is 1.
            if (getDataSize() <= 1) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
            return header;
        } else {
            ViewHolder viewHolder;
            // A track row reuses convertView only when that view carries a holder tag; the header
            // built above sets no tag, so it is never reused as a track row.
            if (convertView == null || convertView.getTag() == null) {
                convertView = inflate(parent,R.layout.list_cell_logistics_detail);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Track rows start at position 1, so position - 1 indexes the list. This branch relies
            // on getDataSize having counted a non-null result, logistics and track list.
            LogisticsTrack track = (LogisticsTrack) detailResult.getLogistics().getTrackList().get(position - 1);
            viewHolder.desc.setText(track.getContext());
            viewHolder.time.setText(track.getTime());

            // Only the first track row uses the large dot image; every later row uses the small
            // dark dot.
            if (position == 1) {
                viewHolder.dotCircle.setImageResource(R.mipmap.logistics_item_dot);
            } else {
                viewHolder.dotCircle.setImageResource(R.drawable.logistics_item_small_dark_dot);
            }

            // Measuring the content with UNSPECIFIED specs gives its natural height. That height
            // is then forced onto the container so the row is as tall as its text.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            viewHolder.content.measure(w, h);
            int height = viewHolder.content.getMeasuredHeight();

            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
            viewHolder.container.setLayoutParams(params);

            return convertView;
        }
    }

    /**
     * Replaces the data and redraws the list; passing null falls back to the address-only header.
     */
    public void setDetailResult(GetLogisticsDetailResult detailResult) {
        this.detailResult = detailResult;
        notifyDataSetChanged();
    }

    /**
     * Clears any result so the header switches to address-only mode.
     */
    public void setAddress(String address) {
        detailResult = null;
        mAddress = address;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int position, int viewType, ViewGroup parent) {
        // Returns null because buildView builds every row itself.
        return null;
    }

    @Override
    public void onBindViewHolder(int position, BaseViewHolder holder, int viewType, Object data) {

    }


    /**
     * A plain holder that is bound with ButterKnife.bind in its constructor and stored as the row
     * view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.top_line)
        View topLine;

        @BindView(R.id.dot_circle)
        ImageView dotCircle;


        @BindView(R.id.tv_desc)
        TextView desc;


        @BindView(R.id.tv_time)
        TextView time;

        @BindView(R.id.rl_split)
        View splitContent;

        @BindView(R.id.ly_content)
        View content;

        @BindView(R.id.container)
        View container;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
