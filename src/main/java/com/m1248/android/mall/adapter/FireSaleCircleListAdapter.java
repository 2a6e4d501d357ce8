/*
 * Shows fire-sale circles as recycler rows, each with a logo, a title and a subtitle. The own-type
 * label is always hidden. It also offers a check for whether a Circle, or the current user's
 * membership in it, is blocked.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.model.circle.Circle;
import com.m1248.android.model.firesale.FireSaleCircle;
import com.midatia.common.base.BaseRecyclerAdapter;

public class FireSaleCircleListAdapter extends BaseRecyclerAdapter<FireSaleCircle, FireSaleCircleListAdapter.ViewHolder> {

    @Override
    protected void onBindItem(ViewHolder holder, int position, FireSaleCircle circle) {
        // A light-gray placeholder fills the icon until the logo loads.
        ImageLoader.loadWithPlaceholder(holder.icon, circle.getCommunityLogo(), R.color.light_gray);
        holder.title.setText(circle.getCommunityTitle());
        holder.info.setText(circle.getCommunitySubTitle());
        // Hidden on every bind, so this list never shows the own-type label.
        holder.ownType.setVisibility(View.GONE);
        bindItemView(holder.itemView, position);
    }

    @Override
    protected ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    // status 99 marks a blocked circle or member
    public boolean isCircleBlocked(Circle circle) {
        // If the circle has no current member, only the circle's own status counts. For example, a
        // circle with status 99 is blocked whatever its member's status, and a circle with status
        // 1 is blocked only if its member has status 99.
        return (circle.getCurrentMember() != null && circle.getCurrentMember().getStatus() == 99) || circle.getStatus() == 99;
    }

    /**
     * All view types share the list_cell_firesale_circle layout.
     */
    protected ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(viewType, inflateLayout(parent, R.layout.list_cell_firesale_circle));
    }
    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_own_type)
        TextView ownType;
        @BindView(R.id.tv_info)
        TextView info;


        public ViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
        }
    }
}
