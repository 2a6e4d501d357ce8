/*
 * Lists CircleMember items, each wrapping a Circle. Rows use the same list_cell_circle_market
 * layout, and bindMember reads the member's community to fill the logo, titles, role badge, an age
 * label from the audit time, the shop counts and the kick-out label. updateCircle and
 * removeMemberByCircleId find a row by the member's community id. This lets callers refresh or
 * drop the row for one circle after it changes elsewhere.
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
import com.m1248.android.model.circle.CircleMember;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.DateUtils;

import java.text.ParseException;
import java.util.List;

public class CircleMeAdapter extends BaseHeaderFooterAdapter {

    /**
     * Row views filled by the view binding class. Every bind sets the visibility of the optional
     * views, so the visibility of one item never carries over to the next.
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
        // Items must be CircleMember objects. The row shows the member's community, not the member
        // itself.
        bindMember((ViewHolder) viewHolder, position, (CircleMember) data);
    }


    protected void bindMember(ViewHolder viewHolder, int position, CircleMember data) {
        // The community must be non-null, because every field below reads from it.
        Circle circle = data.getCommunity();
        ImageLoader.loadGrayPlaceholder(viewHolder.icon, circle.getLogo());
        viewHolder.title.setText(circle.getTitle());
        viewHolder.desc.setText(circle.getSubTitle());
        // The role text comes from the community's own current member, not from the list item. The
        // badge is visible only when that member's audit status is 20.
        if (circle.getCurrentMember() != null) {
            switch (circle.getCurrentMember().getRoles()) {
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
            if (circle.getCurrentMember().getAuditStatus() == 20) {
                viewHolder.ownType.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ownType.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ownType.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(circle.getAuditTime())) {
            viewHolder.month.setVisibility(View.GONE);
        } else {
            try {
                // Thirty-one days gives 1月 and 60 gives 2月. Counts from 1 to 30 show that many 天,
                // and 0 or less shows 1天, so a same-day audit never reads 0.
                int days = DateUtils.daysSince(circle.getAuditTime());
                if (days > 30) {
                    viewHolder.month.setText((days / 30) + "月");
                } else {
                    viewHolder.month.setText((days <= 0 ? 1 : days) + "天");
                }
                viewHolder.month.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                // An unparseable audit time hides the label and lets the rest of the row bind
                // normally.
                e.printStackTrace();
                viewHolder.month.setVisibility(View.GONE);
            }
        }
        viewHolder.info.setText(String.format("供应商：%d | 渠道商：%d", circle.getSupplyShopCount(), circle.getDistributeShopCount()));
        viewHolder.kickOut.setVisibility(isKickOutAllowed(circle) ? View.VISIBLE : View.GONE);
        bindItemClick(viewHolder.itemView, position);
    }

    private boolean isKickOutAllowed(Circle data) {
        // Kick-out needs a current member with audit status 20 and status 99. A missing member
        // short-circuits to false.
        return data.getCurrentMember() != null && data.getCurrentMember().getAuditStatus() == 20 && data.getCurrentMember().getStatus() == 99;
    }

    public void updateCircle(Circle data) {
        // Finds the member by community id and replaces its community with the given object rather
        // than copying fields into it. Only the first match changes, and then the whole list
        // redraws.
        for (CircleMember member : (List<CircleMember>) this.data) {
            if (member.getCommunityId() == data.getId()) {
                member.setCommunity(data);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void removeMemberByCircleId(int circleId) {
        // Drops only the first member whose community id matches. If no member matches, nothing
        // changes.
        for (CircleMember member : (List<CircleMember>) this.data) {
            if (member.getCommunityId() == circleId) {
                removeItem(member);
                return;
            }
        }
    }
}
