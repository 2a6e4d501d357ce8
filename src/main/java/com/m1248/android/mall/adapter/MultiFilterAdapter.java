/*
 * Renders a list of filter choices and marks the one currently selected. Callers store that choice
 * with setSelectedItem, and bindItem compares each row's item id against it. A match gets a check
 * icon and dark text, and every other row gets plain light text.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.MultiFilterItem;
import com.midatia.common.base.BaseListAdapter;

public class MultiFilterAdapter extends BaseListAdapter<MultiFilterItem, MultiFilterAdapter.ViewHolder> {
    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_value)
        TextView value;

        public ViewHolder(View view,int position){
            super(view,position);
        }
    }

    /**
     * A null value means no selection has been made. Changing it does not refresh rows by itself,
     * so rows already on screen keep their look until they are bound again.
     */
    private MultiFilterItem selectedItem;

    @Override
    public void bindItem(int position, ViewHolder holder, int cat, MultiFilterItem data) {
        holder.value.setText(data.getValue());
        // Matching is by id rather than by object, so an equal choice from a reloaded list is
        // still recognised as selected.
        if(selectedItem != null && selectedItem.getId() == data.getId()){
            holder.value.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_filter_selected,0);
            holder.value.setTextColor(holder.value.getResources().getColor(R.color.text_dark));
        }else{
            holder.value.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            holder.value.setTextColor(holder.value.getResources().getColor(R.color.text_light));
        }
        // nothing selected: highlight the first entry
        if(selectedItem == null && cat == 0){
            holder.value.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_filter_selected,0);
            holder.value.setTextColor(holder.value.getResources().getColor(R.color.text_dark));
        }
    }

    @Override
    public ViewHolder createViewHolder(int position, int cat, ViewGroup parent) {
        // Unlike the other adapters here, the holder receives the real position.
        return new ViewHolder(inflate(parent, R.layout.list_cell_filter), position);
    }

    /**
     * Only stores the choice, and the caller must refresh the list for the highlight to move.
     */
    public void setSelectedItem(MultiFilterItem item){
        this.selectedItem = item;
    }
}
