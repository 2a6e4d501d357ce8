/*
 * Lists the user's circle memberships, one row per member. Each row shows the circle's logo, title
 * and shop counts, a label and action button chosen by the member's role, and a status for audit
 * state, dissolution or quitting. When selectable, a check icon gives single selection, held in
 * selectedMember and redrawn through notifyDataSetChanged. An active, approved member with role 1,
 * 2 or 3 can be swiped to reveal a delete action. Taps on actions go to CircleOptionListener, and
 * after a delete tap the swipe helper closes the open row.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension;
import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.model.circle.Circle;
import com.m1248.android.model.circle.CircleMember;
import com.midatia.common.base.BaseRecyclerAdapter;

public class CircleEntryAdapter extends BaseRecyclerAdapter<CircleMember, CircleEntryAdapter.ViewHolder>
        implements SwipeAdapterCallback {
    /**
     * When false, the check icons are hidden on every row.
     */
    private final boolean selectable;
    private final CircleOptionListener optionListener;
    /**
     * Matched against rows by id, not by reference, so a replaced member object with the same id
     * stays checked.
     */
    private CircleMember selectedMember;

    /**
     * Optional; set through setSwipeCallback and used only to close the opened row after a delete
     * tap.
     */
    private ItemTouchHelperExtension swipeCallback;

    public CircleEntryAdapter(boolean selectable, CircleOptionListener optionListener) {
        this.selectable = selectable;
        this.optionListener = optionListener;

    }

    public CircleMember getSelectedMember() {
        return selectedMember;
    }

    @Override
    protected void bindDateToHolder(ViewHolder holder, int position, CircleMember member) {
        // circle is used without a null check, so each member bound here needs a non-null
        // community.
        Circle circle = member.getCommunity();
        ImageLoader.loadGrayPlaceholder(holder.icon, circle.getLogo());
        holder.title.setText(circle.getTitle());
        // Holders are recycled, so the action button, status and action handler are reset first.
        // Each case below turns on only what it needs.
        holder.opt.setVisibility(View.GONE);
        holder.status.setVisibility(View.GONE);
        holder.opt.setOnClickListener(null);
        if (member != null) {
            // Roles 1, 2 and 3 each set the label, the action text and handler, and the quit or
            // dissolve wording. Any other role leaves the action button hidden.
            switch (member.getRoles()) {
                case 1:
                    holder.ownType.setText("我是供应商");
                    holder.opt.setText("供货");
                    holder.opt.setVisibility(View.VISIBLE);
                    holder.opt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (optionListener != null) {
                                optionListener.onSupply(member);
                            }
                        }
                    });
                    holder.quit.setText("退出该圈");
                    break;
                case 2:
                    holder.ownType.setText("我是渠道商");
                    holder.opt.setText("入圈");
                    holder.opt.setVisibility(View.VISIBLE);
                    holder.opt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (optionListener != null) {
                                optionListener.onJoin(member);
                            }
                        }
                    });
                    holder.quit.setText("退出该圈");
                    break;
                case 3:
                    holder.ownType.setText("我是发起人");
                    holder.opt.setText("管圈");
                    holder.opt.setVisibility(View.VISIBLE);
                    holder.opt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (optionListener != null) {
                                optionListener.onManage(member);
                            }
                        }
                    });
                    holder.quit.setText("解散该圈");
                    break;

            }
            // Audit 10 and 30 show a status text and hide the role label, 20 shows the label, and
            // any other value hides it. For example, role 1 with audit 10 shows the supply button
            // and a pending status but no role label.
            switch (member.getAuditStatus()) {
                case 10:
                    holder.status.setText("审核中");
                    holder.status.setVisibility(View.VISIBLE);
                    holder.ownType.setVisibility(View.GONE);
                    break;
                case 30:
                    holder.status.setText("审核未通过");
                    holder.status.setVisibility(View.VISIBLE);
                    holder.ownType.setVisibility(View.GONE);
                    break;
                case 20:
                    holder.ownType.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.ownType.setVisibility(View.GONE);
            }
        } else {
            holder.status.setVisibility(View.GONE);
            holder.opt.setText("申请入圈");
            holder.opt.setVisibility(View.VISIBLE);
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {}
            });
            holder.ownType.setVisibility(View.GONE);
        }
        // Status 99 overrides what was set above: the status text is shown and the action hidden.
        // The circle's dissolution is checked first, so it wins when the member has also quit.
        if(member.getCommunity()!=null && member.getCommunity().getStatus() == 99){
            holder.status.setText("已解散");
            holder.status.setVisibility(View.VISIBLE);
            holder.opt.setVisibility(View.GONE);
        }else if(member.getStatus() == 99){
            holder.status.setText("已退圈");
            holder.status.setVisibility(View.VISIBLE);
            holder.opt.setVisibility(View.GONE);
        }
        // With 3 supply shops and 5 distribute shops, the %d slots are filled with 3 and 5 in that
        // order.
        holder.info.setText(String.format("供应商：%d | 渠道商：%d",
                circle.getSupplyShopCount(),
                circle.getDistributeShopCount()));

        // The kick-out marker shows exactly on rows that isInactive reports.
        holder.kickOut.setVisibility(isInactive(member) ? View.VISIBLE : View.GONE);

        holder.ivCheck.setVisibility(selectable ? View.VISIBLE : View.GONE);

        // A row is checked only when its id equals the selected member's id; with no selection,
        // every row is unchecked.
        holder.ivCheck.setImageResource(
                selectedMember != null && selectedMember.getId() == member.getId() ?
                        R.mipmap.ic_checkbox_on : R.mipmap.ic_checkbox_off);

        // Inactive rows get a disabled check icon; selectMember also ignores them, as a second
        // guard.
        holder.ivCheck.setEnabled(!isInactive(member));

        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMember(member);
            }
        });
        // Uses the same test as canDelete. For example, role 2 with audit 20 and neither status at
        // 99 can swipe; the same member with audit 10 cannot.
        holder.swipeable = !isInactive(member) &&
                (member.getRoles() == 1 || member.getRoles() == 2 ||
                        member.getRoles() == 3) && member.getAuditStatus() == 20;

        if (holder.swipeable) {
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The condition is checked again at tap time. The opened row is closed whether
                    // or not the delete goes through.
                    if (canDelete(member)) {
                        if (optionListener != null) {
                            optionListener.onDelete(member);
                        }
                    }
                    if (swipeCallback != null) {
                        swipeCallback.closeOpened();
                    }
                }
            });
        } else {
            // Clears a handler that a recycled row may still carry from an earlier swipeable
            // binding.
            holder.delete.setOnClickListener(null);
        }
        // Row taps are bound on the content view, which is the part that slides during a swipe.
        bindItemClick(holder.content, position);
    }

    /**
     * True when the member is active, has role 1, 2 or 3, and has audit status 20; this matches
     * the swipeable test in bindDateToHolder.
     */
    private boolean canDelete(CircleMember member) {
        return !isInactive(member) && (member.getRoles() == 1 || member.getRoles() == 2 ||
                member.getRoles() == 3) && member.getAuditStatus() == 20;
    }

    // A member is inactive once it has quit the circle or the circle has been dissolved.
    public boolean isInactive(CircleMember member) {
        return member.getStatus() == 99 || (member.getCommunity() != null &&
                member.getCommunity().getStatus() == 99);
    }

    @Override
    protected ViewHolder newViewHolder(ViewGroup container, int viewType) {
        return new ViewHolder(viewType, inflate(container, R.layout.list_cell_circle_entry));
    }

    /**
     * Replaces the community on the first membership whose community id matches, then redraws the
     * whole list. If no membership matches, nothing happens.
     */
    public void updateCircle(Circle circle) {
        for (CircleMember userCircle : data) {
            if (userCircle.getCommunityId() == circle.getId()) {
                userCircle.setCommunity(circle);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Removes only the first membership in the given circle and stops; if there is no match, the
     * list is unchanged.
     */
    public void removeByCircleId(int circleId) {
        for (CircleMember userCircle : data) {
            if (userCircle.getCommunityId() == circleId) {
                removeItem(userCircle);
                return;
            }
        }
    }

    /**
     * Inactive members are ignored. Otherwise the new member replaces the old selection, and the
     * full redraw clears the previous check.
     */
    public void selectMember(CircleMember member) {
        if (isInactive(member)) return;
        this.selectedMember = member;
        notifyDataSetChanged();
    }

    /**
     * Clears the selection, so every check icon is redrawn off.
     */
    public void reset() {
        this.selectedMember = null;
        notifyDataSetChanged();
    }

    public void setSwipeCallback(ItemTouchHelperExtension swipeCallback) {
        this.swipeCallback = swipeCallback;
    }

    /**
     * Swipes only reveal the delete action, so a dismiss needs no handling here.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returns false, so rows can't be reordered by dragging.
        return false;
    }

    @Override
    public boolean canDismiss(int position) {
        // Returns false, so no row can be swiped away.
        return false;
    }

    /**
     * Supplies the swipe helper with the sliding view, the width of the hidden delete action, and
     * whether this row may swipe.
     */
    static class ViewHolder extends SwipeViewHolder {
        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_own_type)
        TextView ownType;
        @BindView(R.id.tv_info)
        TextView info;
        @BindView(R.id.tv_kick_out)
        TextView kickOut;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_opt)
        TextView opt;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.delete)
        public View delete;
        @BindView(R.id.content)
        public View content;
        @BindView(R.id.tv_quit)
        TextView quit;

        /**
         * Set again on every bind, because a recycled holder may show a member with different
         * permissions.
         */
        public boolean swipeable;

        public ViewHolder(int position, View view) {
            super(position, view);
        }

        @Override
        public View getContent() {
            return content;
        }

        @Override
        public float getActionWidth() {
            // The width is read when called, so it is 0 until the delete view has been laid out.
            return delete.getWidth();
        }

        @Override
        public boolean isSwipeEnabled() {
            return swipeable;
        }
    }

    /**
     * Receives the row actions: join, supply or manage, chosen by role, and delete, from the swipe
     * action.
     */
    public interface CircleOptionListener {
        void onJoin(CircleMember member);

        void onSupply(CircleMember member);

        void onManage(CircleMember member);

        void onDelete(CircleMember member);
    }
}
