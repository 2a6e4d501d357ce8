/*
 * Lists circles so the user can choose one, optionally with a check icon on each row. bindItem
 * fills each row from a Circle and marks it checked when its id matches the single selected
 * circle. select and reset change that selection, rebind every row with notifyDataSetChanged and
 * then notify the optional OnSelectionChangedListener. getSelectedCircle returns the current
 * choice.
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
import com.midatia.common.base.BaseRecyclerAdapter;

public class CirclePickSupplyAdapter extends BaseRecyclerAdapter<Circle, CirclePickSupplyAdapter.ViewHolder> {

    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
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
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public ViewHolder(int index, View itemView) {
            super(index, itemView);
        }
    }

    /**
     * 是否可选
     */
    private final boolean checkable;

    public CirclePickSupplyAdapter(boolean checkable, OnSelectionChangedListener listener) {
        this.checkable = checkable;
        this.listener = listener;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /**
     * Optional, and both select and reset skip the callback when it is null.
     */
    private OnSelectionChangedListener listener;

    /**
     * 只能选择一个商圈
     */
    private Circle selectedCircle;

    /**
     * Null until select is called with a circle that is not dissolved, and null again after reset.
     */
    public Circle getSelectedCircle() {
        return selectedCircle;
    }

    @Override
    protected void bindItem(final ViewHolder holder, int position, final Circle circle) {
        ImageLoader.loadGrayPlaceholder(holder.icon, circle.getLogo());
        holder.title.setText(circle.getTitle());
        if (circle.getCurrentMember() != null) {
            if (circle.getCurrentMember().getRoles() != 1) {
                holder.ownType.setVisibility(View.GONE);
            } else {
                holder.ownType.setText("我是供应商");
                holder.ownType.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ownType.setVisibility(View.GONE);
        }
        holder.info.setText(String.format("供应商：%d | 渠道商：%d", circle.getSupplyShopCount(), circle.getDistributeShopCount()));
        holder.kickOut.setVisibility(isDissolved(circle) ? View.VISIBLE : View.GONE);

        // When the adapter is not checkable the icon is hidden, but its image, enabled state and
        // listener are still set.
        holder.ivCheck.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // Only a row whose circle id equals the selected circle's id gets the on image, so a
        // different Circle object with the same id still shows as checked.
        holder.ivCheck.setImageResource((selectedCircle != null && selectedCircle.getId() == circle.getId()) ? R.mipmap.ic_checkbox_on : R.mipmap.ic_checkbox_off);
        // A dissolved circle's icon is disabled, and select ignores that circle as well.
        holder.ivCheck.setEnabled(!isDissolved(circle));

        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(circle);
            }
        });
        setItemClick(holder.itemView, position);
    }

    /**
     * 商圈被废弃
     */
    public boolean isDissolved(Circle circle) {
        return (circle.getCurrentMember() != null && circle.getCurrentMember().getStatus() == 99) || circle.getStatus() == 99;
    }

    @Override
    protected ViewHolder createItemHolder(ViewGroup parent, int position) {
        return new ViewHolder(position, inflate(parent, R.layout.list_cell_circle_market));
    }

    /**
     * Dissolved circles are rejected before anything changes, so neither the rows nor the listener
     * see the call. Any other circle replaces the earlier choice.
     */
    public void select(Circle circle) {
        if (isDissolved(circle)) {
            return;
        }
        selectedCircle = circle;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public void reset() {
        selectedCircle = null;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }
}
