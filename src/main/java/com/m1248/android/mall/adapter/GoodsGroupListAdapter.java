/*
 * Shows goods groups either for management, with an edit button on each row, or for picking, with
 * a checkbox, chosen once by the constructor's select flag. Picked groups are tracked as ids in
 * selectedIds; bind reads them to set each checkbox, and row and edit taps go to the
 * GroupActionListener, which decides what happens. toggleSelection updates only the id list, so a
 * checkbox changes once its row is bound again.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.GoodsGroup;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsGroupListAdapter extends BaseListAdapter<GoodsGroup, BaseListAdapter.BaseViewHolder> {
    private List<Long> selectedIds = new ArrayList<>();


    /**
     * Fixed for the adapter's life: true hides edit and shows the checkbox, false does the
     * reverse.
     */
    private final boolean selectMode;
    @Override
    public void onBindItemViewHolder(int itemType, BaseListAdapter.BaseViewHolder holder, int position, GoodsGroup data) {
        bind(itemType, (ViewHolder)holder,position,data);
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateItemViewHolder(int itemType, int position, ViewGroup parent) {
        return createViewHolder(itemType, position, parent);
    }

    public GoodsGroupListAdapter(GroupActionListener listener,boolean select){
        this.listener = listener;
        selectMode = select;
    }

    public int getSelectedCount() {
        return selectedIds != null ? selectedIds.size() : 0;
    }

    /**
     * Ids come out in pick order; with nothing picked the array has length zero.
     */
    public long[] getSelectedIds() {
        long[] ids = new long[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            ids[i] = selectedIds.get(i);
        }
        return ids;
    }

    public void toggleSelection(int position) {
        GoodsGroup group = getItem(position);
        if (selectedIds.contains(group.getId())) {
            // The Long cast picks the remove-by-value overload, so the id itself is removed, not
            // an element at an index.
            selectedIds.remove((Long) group.getId());
        }else{
            selectedIds.add(group.getId());
        }
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_count)
        TextView count;
        @BindView(R.id.tv_edit)
        View edit;
        @BindView(R.id.iv_select)
        CheckedTextView select;

        @BindView(R.id.content)
        View content;

        public ViewHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }

    public interface GroupActionListener {
        void onEditClick(GoodsGroup group);
        void onItemClick(int position,GoodsGroup group);
    }

    private GroupActionListener listener;

    public void updateGroup(GoodsGroup newGroup){
        if(newGroup==null)
            return;
        // Stops at the first id match and copies only the name; a null group or an unknown id
        // leaves data unchanged and triggers no refresh.
        for(GoodsGroup r:data){
            if(r.getId()==newGroup.getId()){
                r.setName(newGroup.getName());
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void bind(int itemType, ViewHolder holder, final int position, final GoodsGroup goodsGroup){
        holder.name.setText(goodsGroup.getName());
        holder.count.setText("共" + goodsGroup.getCounts() + "件商品");
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onEditClick(goodsGroup);
                }
            }
        });

        // Both visibilities are set on each bind, so a row never keeps a state from an earlier
        // item.
        holder.edit.setVisibility(selectMode?View.GONE:View.VISIBLE);
        holder.select.setVisibility(selectMode?View.VISIBLE:View.GONE);
        // The checked state is set even when the checkbox is hidden, so it is already right if the
        // row is shown in select mode.
        holder.select.setChecked(selectedIds.contains(goodsGroup.getId()));
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // position is the value captured when this row was bound.
                    listener.onItemClick(position,goodsGroup);
                }
            }
        });

    }

    public ViewHolder createViewHolder(int itemType, int position, ViewGroup parent){
        return new ViewHolder(inflate(parent, R.layout.list_cell_goods_group),1);
    }
}
