/*
 * Shows GroupBuy items with a check mark, using the same selection scheme as
 * SelectGoodsListAdapter. Single mode remembers one position and multiple mode a list of GroupBuy
 * IDs; both are changed through toggleSelection and read back through getSelectedGroupBuy,
 * getSelectedCount and getSelectedIds. Binding shows the image, name, sales count and price, and
 * forwards content clicks to onItemClick6 without changing the selection.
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

public class SelectGroupBuyListAdapter extends BaseListAdapter<GroupBuy, SelectGroupBuyListAdapter.ViewHolder> {
    public interface SelectMode {
        int MODE_SINGLE = 1;
        int MODE_MULTIPLE = 2;
    }

    private int mode = SelectMode.MODE_MULTIPLE;
    private List<Long> selectedIds= new ArrayList<>();
    /**
     * -1 means no position has been chosen in single mode.
     */
    private int selectedPosition = -1;

    private final OnItemClickListener listener;

    /**
     * mode is expected to be one of SelectMode's values; listener may be null.
     */
    public SelectGroupBuyListAdapter(int mode, OnItemClickListener listener){
        this.mode=mode;
        this.listener=listener;
    }

    /**
     * Single mode replaces the chosen position and never clears it. Multiple mode adds the
     * GroupBuy ID if it is absent and removes it if it is present.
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
     * Null in multiple mode, or in single mode before any toggle.
     */
    public GroupBuy getSelectedGroupBuy(){
        if (mode == SelectMode.MODE_MULTIPLE){
            return null;
        }else {
            return selectedPosition >= 0 ? (GroupBuy) getItemAt(selectedPosition) : null;
        }
    }

    /**
     * Counts the stored IDs in multiple mode; in single mode it is at most 1.
     */
    public int getSelectedCount(){
        if (mode == SelectMode.MODE_MULTIPLE){
            return selectedIds != null ? selectedIds.size() : 0;
        }else {
            return selectedPosition >= 0 ? 1 : 0;
        }
    }

    /**
     * Single mode always returns an empty array; multiple mode copies the IDs in the order they
     * were added.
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
        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.thumbnail150Copy(groupBuy.getImage()));
        holder.title.setText(groupBuy.getName());
        // The shared layout has a stock view but GroupBuy gives no stock value, so it is blanked.
        holder.stock.setText("");
        holder.soldCount.setText("销量：" + groupBuy.getSoldCount());
        holder.price.setText(MoneyFormatter.formatYuanPrice(groupBuy.getPrice()));
        // The check state comes from the selection at bind time: by position in single mode, by ID
        // otherwise.
        if (mode == SelectMode.MODE_SINGLE){
            holder.selected.setChecked(selectedPosition == position);
        }else {
            holder.selected.setChecked(selectedIds.contains(groupBuy.getId()));
        }

        // The handler captures this bind's position and item and does nothing when listener is
        // null.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemClick6(position,groupBuy);
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        // Reuses the goods-select row layout; its views that are not bound in ViewHolder are never
        // touched by this adapter.
        View view = inflateView(parent, R.layout.list_cell_goods_select);
        return new ViewHolder(view, viewType);
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_soldcount)
        TextView soldCount;
        @BindView(R.id.tv_stock)
        TextView stock;
        @BindView(R.id.iv_select)
        CheckedTextView selected;
        @BindView(R.id.content)
        View content;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    public interface OnItemClickListener{
        void onItemClick6(int position, GroupBuy groupBuy);
    }
}
