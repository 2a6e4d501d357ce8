/*
 * Shows the user's circles in a RecyclerView. createItemHolder inflates a row, and bindItem fills
 * it from a Circle. Taps on the action button go to the OnOptClickListener given to the
 * constructor, and taps on the content view go to the base adapter's item click. The
 * SwipeAdapterCallback methods refuse moves and swipes, while the holder reports its own open
 * state and swipe width.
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
import com.midatia.common.base.BaseRecyclerAdapter;

public class CircleOfMineAdapter extends BaseRecyclerAdapter<Circle,CircleOfMineAdapter.ViewHolder> implements SwipeAdapterCallback {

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
         * Open state of this row. bindItem resets it to false so that a reused row never starts
         * open.
         */
        public boolean opened;
        public ViewHolder(int index ,View itemView) {
            super(index,itemView);
        }

        @Override
        public boolean isOpened() {
            return opened;
        }

        @Override
        public View getContent() {
            return content;
        }

        @Override
        public float getSwipeWidth() {
            // The width of the delete view is reported as the swipe width, so the value reads zero
            // until that view has been laid out.
            return delete.getWidth();
        }
    }

    public interface OnOptClickListener {
        void onOptClick(Circle circle);
    }
    /**
     * May be null, and the click handler checks for this before calling it.
     */
    private final OnOptClickListener listener;

    @Override
    protected void bindItem(final ViewHolder holder, int position, final Circle circle) {
        ImageLoader.loadGrayPlaceholder(holder.icon,circle.getLogo());
        holder.title.setText(circle.getTitle());
        // Rows are reused, so every property the action button can carry is reset here: listener,
        // enabled flag, background, colour and text. The button is then shown with the supply text
        // and a fresh listener bound to this circle.
        holder.opt.setVisibility(View.GONE);
        holder.status.setVisibility(View.GONE);
        holder.opt.setOnClickListener(null);
        holder.opt.setEnabled(true);
        holder.opt.setBackgroundResource(R.drawable.btn_orange_small_round_border_selector_t);
        holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.main_orange));
        holder.opt.setText("供货");
        holder.opt.setVisibility(View.VISIBLE);
        holder.opt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onOptClick(circle);
                }
            }
        });
        // The supplier label shows only when there is a current member whose role is 1. A missing
        // member or any other role hides it.
        if(circle.getCurrentMember()!=null){
            if(circle.getCurrentMember().getRoles()!=1){
                holder.ownType.setVisibility(View.GONE);
            }else{
                holder.ownType.setText("我是供应商");
                holder.ownType.setVisibility(View.VISIBLE);
            }
        }else{
            holder.ownType.setVisibility(View.GONE);
        }
        holder.info.setText(String.format("供应商：%d | 渠道商：%d",circle.getSupplyShopCount(),circle.getDistributeShopCount()));
        holder.opened = false;
        holder.delete.setOnClickListener(null);
        // A dissolved circle shows the marker and hides the action button and status, overriding
        // the visibility set above.
        holder.kickOut.setVisibility(isDissolved(circle)?View.VISIBLE:View.GONE);
        if(isDissolved(circle)){
            holder.opt.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
        }
        setItemClick(holder.content,position);
    }

    public boolean isDissolved(Circle circle) {
        // A circle counts as dissolved when the current member's status or the circle's own status
        // is 99. A null member leaves only the circle status to decide.
        return (circle.getCurrentMember()!=null&&circle.getCurrentMember().getStatus()==99)||circle.getStatus()==99;
    }

    @Override
    protected ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(viewType,inflate(parent,R.layout.list_cell_circle_of_mine));
    }

    public CircleOfMineAdapter(OnOptClickListener listener) {
        this.listener = listener;
    }

    private ItemTouchHelperExtension touchHelperExtension;

    public void setTouchHelperExtension(ItemTouchHelperExtension touchHelperExtension) {
        this.touchHelperExtension = touchHelperExtension;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean isItemSwipeable(int position) {
        return false;
    }

}
