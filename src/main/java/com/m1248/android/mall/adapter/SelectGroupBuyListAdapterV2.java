/*
 * Shows GroupBuy items in the list_cell_select_groupbuy row, with the same single-position or
 * multi-ID selection as SelectGroupBuyListAdapter. An isGroupon flag fixed at construction
 * decides, for every row, which limit the count text shows, which icon sits to its left and which
 * tag label appears. Clicks go to onItemClick7 with the position and item; the selection changes
 * only through toggleSelection.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.GroupBuy;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupBuyListAdapterV2 extends BaseListAdapter<GroupBuy, SelectGroupBuyListAdapterV2.ViewHolder> {
    public interface SelectMode {
        int MODE_SINGLE = 1;
        int MODE_MULTIPLE = 2;
    }
    /**
     * Set once in the constructor and read only in bindViewHolder.
     */
    private boolean isGroupon;
    private int mode = SelectMode.MODE_MULTIPLE;
    private List<Long> selectedIds= new ArrayList<>();
    private int selectedPosition = -1;

    private final OnItemClickListener listener;

    /**
     * mode is expected to be one of SelectMode's values; listener may be null.
     */
    public SelectGroupBuyListAdapterV2(int mode, boolean isGroupon, OnItemClickListener listener){
        this.mode=mode;
        this.listener=listener;
        this.isGroupon=isGroupon;
    }

    /**
     * Single mode replaces the chosen position and toggling it again keeps it. Multiple mode adds
     * the ID if it is absent and removes it if present, so toggling one item twice leaves it
     * unselected.
     */
    public void toggleSelection(int position){
       if (mode == SelectMode.MODE_SINGLE){
           selectedPosition = position;
       }else {
           GroupBuy data = (GroupBuy) getItem(position);
           if (selectedIds.contains(data.getId())){
               selectedIds.remove(data.getId());
               LogUtils.log("SelectGoods","remove:" + position);
           }else {
               selectedIds.add(data.getId());
               LogUtils.log("SelectGoods","add:" + position);
           }
       }
    }
    /**
     * Null in multiple mode or before any toggle; otherwise the item now at the stored position.
     */
    public GroupBuy getSelectedGroupBuy(){
        if (mode == SelectMode.MODE_MULTIPLE){
            return null;
        }else {
            return selectedPosition >= 0 ? (GroupBuy) getItemAt(selectedPosition) : null;
        }
    }

    public int getSelectedCount(){
        if (mode == SelectMode.MODE_MULTIPLE){
            return selectedIds != null ? selectedIds.size() : 0;
        }else {
            return selectedPosition >= 0 ? 1 : 0;
        }
    }

    /**
     * Single mode always gives an empty array; multiple mode copies the IDs in insertion order.
     */
    public long[] getSelectedIds(){
        if (mode == SelectMode.MODE_SINGLE){
            return new long[0];
        }else {
            long[] result = new long[selectedIds.size()];
            for (int i=0; i < selectedIds.size(); i++){
                result[i] = selectedIds.get(i);
            }
            return result;
        }
    }


    @Override
    public void bindViewHolder(int viewType, ViewHolder holder, final int position, final GroupBuy groupBuy) {
        // The image is loaded through loadRounded with the extra argument 10.
        ImageLoader.loadRounded(holder.image, ImageUrl.thumbnail150Copy(groupBuy.getImage()),10);
        holder.title.setText(groupBuy.getName());
        // When isGroupon is true the total buy quantity limit is shown with one suffix; otherwise
        // the member count limit is shown with another. For example, limitMemberCount 3 gives
        // "3人团".
        holder.count.setText(isGroupon?(groupBuy.getLimitTotalBuyQuantity()+"件团"):(groupBuy.getLimitMemberCount()+"人团"));
        // The icon goes on the left only; the zeros leave the top, right and bottom without
        // drawables.
        holder.count.setCompoundDrawablesWithIntrinsicBounds(isGroupon?R.mipmap.ic_count_groupon:R.mipmap.ic_count_groupbuy, 0, 0, 0);
        holder.price.setText(MoneyFormatter.formatYuanPrice(groupBuy.getPrice()));
        holder.tag.setText(isGroupon?"同址团":"拼团");
        // The check state comes from the selection at bind time: by position in single mode, by ID
        // otherwise.
        if (mode == SelectMode.MODE_SINGLE){
            holder.selected.setChecked(selectedPosition == position);
        }else {
            holder.selected.setChecked(selectedIds.contains(groupBuy.getId()));
        }

        // Each bind installs a handler holding that bind's position and item.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemClick7(position,groupBuy);
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        View view = inflateView(parent, R.layout.list_cell_select_groupbuy);
        return new ViewHolder(view, viewType);
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.iv_select)
        CheckedTextView selected;
        @BindView(R.id.content)
        View content;
        @BindView(R.id.tv_count)
        TextView count;
        @BindView(R.id.tv_tag)
        TextView tag;
        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    public interface OnItemClickListener{
        void onItemClick7(int position, GroupBuy groupBuy);
    }
}
