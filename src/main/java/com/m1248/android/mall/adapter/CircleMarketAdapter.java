/*
 * Shows a list of Circle items, one row per circle. createItemViewHolder inflates the
 * list_cell_circle_market row, and bindItemViewHolder casts the item and passes it to bindCircle.
 * bindCircle fills the logo, titles, a role badge, an age label from the audit time, the shop
 * counts and the kick-out label. updateCircle and removeCircleById let callers change or drop one
 * circle in the adapter's data list by id after the list is shown.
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
import com.m1248.android.model.circle.Circle;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.DateUtils;

import java.text.ParseException;
import java.util.List;

public class CircleMarketAdapter extends BaseHeaderFooterAdapter{

    /**
     * Row views filled by the view binding class. bindCircle sets the visibility of ownType, month
     * and kickOut on every path, so the visibility of one item never carries over to the next.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_desc)
        TextView desc;
        @BindView(R.id.tv_own_type)
        TextView ownType;
        @BindView(R.id.tv_month)
        TextView month;
        @BindView(R.id.tv_info)
        TextView info;
        @BindView(R.id.tv_kick_out)
        TextView kickOut;


        public ViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
        }
    }
    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(viewType, inflateView(parent, R.layout.list_cell_circle_market));
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder viewHolder, int position, Object data) {
        // The data list must hold Circle objects, since any other type fails at this cast.
        bindCircle((ViewHolder) viewHolder, position, (Circle) data);
    }

    protected void bindCircle(ViewHolder viewHolder, int position, Circle data) {
        ImageLoader.loadGrayPlaceholder(viewHolder.icon, data.getLogo());
        viewHolder.title.setText(data.getTitle());
        viewHolder.desc.setText(data.getSubTitle());
        // The role badge is visible only when there is a current member whose audit status is 20.
        // With no member, or with any other status, it is hidden whatever role text was set.
        if(data.getCurrentMember() != null) {
            switch (data.getCurrentMember().getRoles()) {
                case 1:
                    viewHolder.ownType.setText("我是供货商");
                    break;
                case 2:
                    viewHolder.ownType.setText("我是渠道商");
                    break;
                case 3:
                    viewHolder.ownType.setText("我是发起人");
                    break;
                default:
            }
            if(data.getCurrentMember().getAuditStatus() == 20) {
                viewHolder.ownType.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ownType.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ownType.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(data.getAuditTime())) {
            viewHolder.month.setVisibility(View.GONE);
        } else {
            try {
                // Age label: more than 30 days shows whole months by integer division, so 45 days
                // gives 1月 and 95 gives 3月. Thirty days or fewer shows days, and a count of 0 or
                // less shows 1天.
                int days = DateUtils.daysSince(data.getAuditTime());
                if(days > 30) {
                    viewHolder.month.setText((days/30)+"月");
                } else {
                    viewHolder.month.setText((days<=0?1:days)+"天");
                }
                viewHolder.month.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
                viewHolder.month.setVisibility(View.GONE);
            }
        }
        viewHolder.info.setText(String.format("供应商：%d | 渠道商：%d", data.getSupplyShopCount(), data.getDistributeShopCount()));
        viewHolder.kickOut.setVisibility(isKickOutAllowed(data)?View.VISIBLE:View.GONE);
        bindItemClick(viewHolder.itemView, position);
    }

    private boolean isKickOutAllowed(Circle data) {
        // Kick-out needs all three conditions: a current member, audit status 20 and status 99.
        return data.getCurrentMember() != null && data.getCurrentMember().getAuditStatus() == 20 && data.getCurrentMember().getStatus()==99;
    }

    public void updateCircle(Circle data) {
        // Matches by id and updates the first matching circle in place, then redraws the whole
        // list. An id that is not in the list changes nothing.
        for(Circle circle : (List<Circle>)this.data) {
            if(circle.getId() == data.getId()) {
                circle.update(data);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void removeCircleById(int circleId) {
        // Removes only the first circle with this id and then stops. If no circle matches, the
        // list is left as it is.
        for(Circle circle : (List<Circle>)this.data) {
            if(circle.getId() == circleId){
                removeItem(circle);
                return;
            }
        }
    }
}
