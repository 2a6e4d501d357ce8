/*
 * Lists circles with logo, title, subtitle, a role label and a checkbox, and keeps the selected
 * circles as a list of objects. Toggling one circle, toggling all, setting new data and clearing
 * all change the selection and call the listener. Toggling one circle and toggling all also redraw
 * the list, while new data and clear leave that to the superclass. The role label compares the
 * current user's shop id with the circle's host shop id.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.model.circle.Circle;
import com.midatia.common.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CirclePickSyncAdapter extends BaseRecyclerAdapter<Circle, CirclePickSyncAdapter.ViewHolder> {

    public interface OnSelectionChangedListener{
        void onSelectionChanged();
    }

    /**
     * Membership goes through contains and remove, so it depends on how Circle defines equals.
     */
    private List<Circle> selectedCircles = new ArrayList<>();

    private OnSelectionChangedListener listener;
    public CirclePickSyncAdapter(OnSelectionChangedListener listener){
       this.listener = listener;
    }

    public void toggleSelection(Circle circle){
        if(selectedCircles.contains(circle))
            selectedCircles.remove(circle);
        else selectedCircles.add(circle);
        if(listener!=null)
            listener.onSelectionChanged();
        notifyDataSetChanged();
    }
    /**
     * Returns the adapter's own list, so a caller that changes it changes the selection without a
     * listener call.
     */
    public List<Circle> getSelectedCircles(){
        return selectedCircles;
    }
    /**
     * Compares counts only. With 5 rows, 3 selected adds the other 2, and 5 selected clears all.
     */
    public void toggleSelectAll(){
        if(selectedCircles.size()>=getDataSize()){
            selectedCircles.clear();
        }else {
            for(Circle circle:getData()){
                if(!selectedCircles.contains(circle))
                    selectedCircles.add(circle);
            }
        }
        if(listener!=null)
            listener.onSelectionChanged();
        notifyDataSetChanged();
    }
    @Override
    public void setNewData(ArrayList<Circle> data) {
        // The old selection is dropped before the data is swapped, so no picks from the previous
        // list remain.
        selectedCircles.clear();
        if(listener!=null)
            listener.onSelectionChanged();
        super.setNewData(data);
    }

    @Override
    public void clear(){

        selectedCircles.clear();
        if(listener!=null)
            listener.onSelectionChanged();
        super.clear();
    }


    @Override
    protected void bindCircle(ViewHolder holder, int position, Circle circle) {
        ImageLoader.loadWithPlaceholder(holder.icon, circle.getLogo(), R.color.light_gray);
        holder.title.setText(circle.getTitle());
        holder.info.setText(circle.getSubTitle());
        // With no current user or no current shop, the label falls back to the supplier text.
        if (Application.getCurrentUserResult() != null && Application.getCurrentUserResult().getCurrentShop() != null
                && Application.getCurrentUserResult().getCurrentShop().getId() == circle.getHostShopId()) {
            holder.ownType.setText("我是发起人");
        } else {
            holder.ownType.setText("我是供应商");
        }
        holder.ownType.setVisibility(View.VISIBLE);
        if (selectedCircles.contains(circle)){
            holder.check.setImageResource(R.mipmap.ic_checkbox_on);
        }else holder.check.setImageResource(R.mipmap.ic_checkbox_off);
        setupItemView(holder.itemView, position);
    }

    /**
     * True when the current member's status is 99 or the circle's status is 99; && binds tighter
     * than ||, so a missing member still allows the circle check.
     */
    public boolean isClosed(Circle circle) {
        return circle.getCurrentMember() != null && circle.getCurrentMember().getStatus() == 99
                || circle.getStatus() == 99;
    }

    @Override
    protected ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // This holder takes the view type before the view.
        return new ViewHolder(viewType, inflateView(parent, R.layout.list_cell_circle_pick_sync));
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
        @BindView(R.id.iv_check)
        ImageView check;
        public ViewHolder(int type, View itemView) {
            super(type, itemView);
        }
    }
}
