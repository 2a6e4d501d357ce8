/*
 * Lists circles with an icon, title, supplier and distributor counts, the viewer's role label and
 * a join button, and decides per row whether it may be swiped. bindCircle first resets the button
 * and status views, because holders are recycled. It then shows the join button, wired to the
 * listener given at construction, and hides it again when isDissolved reports the circle as
 * dissolved. The holder passes its swipe flag, sliding content view and delete width on through
 * SwipeViewHolder. updateCircle and removeCircleById look circles up by id in the adapter's data.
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

public class DistributionMarketAdapter extends BaseRecyclerAdapter<Circle,DistributionMarketAdapter.ViewHolder> implements SwipeAdapterCallback {

    /**
     * May be null, in which case the join button shows but its clicks do nothing.
     */
    private OnJoinClickListener listener;

    public DistributionMarketAdapter(OnJoinClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindCircle(final DistributionMarketAdapter.ViewHolder holder, int position, final Circle circle) {
        ImageLoader.loadGrayPlaceholder(holder.icon, circle.getLogo());
        holder.title.setText(circle.getTitle());
        // Restores opt to a known default of hidden, no listener, enabled, and orange border and
        // text, so no state carries over from a recycled row.
        holder.opt.setVisibility(View.GONE);
        holder.status.setVisibility(View.GONE);
        holder.opt.setOnClickListener(null);
        holder.opt.setEnabled(true);
        holder.opt.setBackgroundResource(R.drawable.btn_orange_small_round_border_selector_t);
        holder.opt.setTextColor(holder.opt.getResources().getColor(R.color.main_orange));
        if(circle.getCurrentMember()!=null) {
            // Roles 1, 2 and 3 each set a fixed label; any other role leaves the label text from
            // the previous bind, yet it is still made visible.
            switch(circle.getCurrentMember().getRoles()){
                case 1:
                    holder.ownType.setText("我是供应商");
                    break;
                case 2:
                    holder.ownType.setText("我是渠道商");
                    break;
                case 3:
                    holder.ownType.setText("我是发起人");
                    break;
                default:
            }
            holder.ownType.setVisibility(View.VISIBLE);
        }else{
            holder.ownType.setVisibility(View.GONE);
        }
        // opt becomes the join button here, even when the circle is dissolved; that case hides it
        // again further down.
        holder.status.setVisibility(View.GONE);
        holder.opt.setText("入圈");
        holder.opt.setVisibility(View.VISIBLE);
        holder.opt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.onJoinClick(circle);
            }
        });
        // %d needs integer types from both count getters; any other type throws
        // IllegalFormatConversionException.
        holder.info.setText(String.format("供应商：%d | 渠道商：%d",circle.getSupplyShopCount(),circle.getDistributeShopCount()));
        CircleMember member = circle.getCurrentMember();
        // Swiping needs an active circle, a current member with role 1, 2 or 3, and audit status
        // 20. For example, role 2 with audit status 20 may swipe, while the same role with any
        // other audit status may not.
        holder.swipeable = !isDissolved(circle)&&member!=null&&
                (member.getRoles()==1||
                        member.getRoles()==2||
                        member.getRoles()==3)&&
                        member.getAuditStatus()==20;
        // For a dissolved circle the kickOut notice replaces the join button.
        holder.kickOut.setVisibility(isDissolved(circle)?View.VISIBLE:View.GONE);
        if(isDissolved(circle)){
            holder.opt.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
        }
        setupItemView(holder.itemView,position);
    }

    public boolean isDissolved(Circle circle){
        // Either the member's status or the circle's own status equal to 99 counts; with no
        // current member, only the circle's status is checked.
        return (circle.getCurrentMember()!=null&&circle.getCurrentMember().getStatus()==99)
                ||circle.getStatus()==99;
    }

    @Override
    protected DistributionMarketAdapter.ViewHolder newViewHolder(ViewGroup container, int viewType) {
        return new ViewHolder(viewType,inflate(container, R.layout.list_cell_circle_market_drag));
    }

    public void updateCircle(Circle updatedCircle){
        // Merges into the first circle with the same id and refreshes the whole list; if no id
        // matches, nothing changes.
        for(Circle oldCircle:data){
            if(oldCircle.getId()==updatedCircle.getId()){
                oldCircle.update(updatedCircle);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void removeCircleById(int circleId){
        // Stops right after removing, so the loop never goes on over the changed list; only the
        // first match is removed.
        for(Circle circle:data){
            if(circle.getId()==circleId){
                removeItem(circle);
                break;
            }
        }
    }

    public void setItemTouchHelper(ItemTouchHelperExtension itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    private ItemTouchHelperExtension itemTouchHelper;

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

        public ViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
        }

        //是否允许滑动
        public boolean swipeable;

        @Override
        public View getContent() {
            return content;
        }

        @Override
        public boolean isSwipeEnabled() {
            return swipeable;
        }

        @Override
        public float getActionWidth() {
            // Measured width of the delete view, which is 0 before that view has been laid out.
            return delete.getWidth();
        }
    }


    @Override
    public boolean onItemMove(int fromPos, int toPos) {
        return false;
    }

    @Override
    public void onItemDismiss(int pos) {

    }

    @Override
    public boolean isItemSwipeable(int pos) {
        return false;
    }

    //入圈按钮点击监听
    public interface OnJoinClickListener {
        void onJoinClick(Circle circle);
    }
}
