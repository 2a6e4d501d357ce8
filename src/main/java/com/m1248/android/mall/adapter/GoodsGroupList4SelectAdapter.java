/*
 * Shows goods groups as rows that can be picked, and tracks the picked rows as a list of group ids
 * rather than positions. bind reads that list to set each row's checkbox and passes row taps to
 * the GroupClickListener, which decides what a tap does. toggleSelection changes only the id list,
 * so a checkbox shows the new state only after its row is bound again. The selection can be read
 * back as ids in pick order, or as group objects in list order.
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

public class GoodsGroupList4SelectAdapter extends BaseListAdapter<GoodsGroup, BaseListAdapter.BaseViewHolder> {

    /**
     * Holds group ids, not positions, so checks in bind and getSelectedGroups match by id;
     * toggleSelection removes an id that is present, so each id is kept at most once.
     */
    private List<Long> selectedIds = new ArrayList<>();

    @Override
    public void onBindItemViewHolder(int itemType, BaseListAdapter.BaseViewHolder holder, int position, GoodsGroup data) {
        bind(itemType, (ViewHolder)holder, position,data);
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateItemViewHolder(int itemType, int position, ViewGroup parent) {
        return createViewHolder(itemType, position, parent);
    }

    public interface GroupClickListener{
        void onGroupClick(int position,GoodsGroup goods);
    }

    private GroupClickListener listener;

    public GoodsGroupList4SelectAdapter(GroupClickListener listener){
        this.listener = listener;
    }

    public int getSelectedCount() {
        return selectedIds != null ? selectedIds.size() : 0;
    }

    public long[] getSelectedIds() {
        long[] ids = new long[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            ids[i] = selectedIds.get(i);
        }
        return ids;
    }

    public ArrayList<GoodsGroup> getSelectedGroups() {
        ArrayList<GoodsGroup> groups = new ArrayList<>();
        // Walks data, not the id list, so groups come back in list order: with data A,B,C and
        // picks C then A, the result is A,C; ids with no matching group are left out.
        for (GoodsGroup group:data){
            if (selectedIds.contains(group.getId())) {
                groups.add(group);
            }
        }
        return groups;
    }

    public void toggleSelection(int position) {
        GoodsGroup group = getItem(position);
        if (selectedIds.contains(group.getId())) {
            // The Long cast picks the remove-by-value overload, so the matching id is taken out
            // rather than an element at some index.
            selectedIds.remove((Long) group.getId());
        }else{
            selectedIds.add(group.getId());
        }
    }

    public void updateGroup(GoodsGroup newGroup){
        if(newGroup==null)
            return;
        for(GoodsGroup r:data){
            // Only the name is copied; the first group with a matching id is updated and the scan
            // stops, and an unknown id changes nothing and triggers no refresh.
            if(r.getId()==newGroup.getId()){
                r.setName(newGroup.getName());
                notifyDataSetChanged();
                return;
            }
        }
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_count)
        TextView count;

        @BindView(R.id.iv_select)
        CheckedTextView select;

        @BindView(R.id.content)
        View content;

        public ViewHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }


    public void bind(int itemType, ViewHolder holder, final int position, final GoodsGroup goodsGroup){
        holder.name.setText(goodsGroup.getName());
        // With getCounts() of 5 the label reads 共5件商品.
        holder.count.setText("共" + goodsGroup.getCounts() + "件商品");
        holder.select.setChecked(selectedIds.contains(goodsGroup.getId()));
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onGroupClick(position,goodsGroup);
                }
            }
        });

    }

    public ViewHolder createViewHolder(int itemType, int position, ViewGroup parent){
        // Every holder is created with item type 1, whatever itemType is passed.
        return new ViewHolder(inflate(parent, R.layout.list_cell_goods_group_4_select),1);
    }
}
