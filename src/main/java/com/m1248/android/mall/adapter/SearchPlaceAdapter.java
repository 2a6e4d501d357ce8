/*
 * Lists PoiItem search results with each place's title and snippet, and keeps the selected items
 * in poiItems. That list decides whether each cell's selection mark is visible. selectSingle,
 * toggleSelection and clearSelection each change the list and then call notifyDataSetChanged, so
 * bindItem runs again and redraws the marks.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.m1248.android.mall.R;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPlaceAdapter extends BaseListAdapter<PoiItem, SearchPlaceAdapter.ViewHolder> {

    /**
     * Selection is matched with contains and remove, so it relies on PoiItem's equals to recognise
     * the same place.
     */
    public List<PoiItem> poiItems;

    /**
     * Replaces any current selection with just this item, e.g. with two places selected, only
     * poiItem is selected after the call.
     */
    public void selectSingle(PoiItem poiItem) {
        poiItems.clear();
        poiItems.add(poiItem);
        notifyDataSetChanged();
    }

    public SearchPlaceAdapter() {
        poiItems = new ArrayList<PoiItem>();
    }

    public List<PoiItem> getPoiItems() {
        return poiItems;
    }

    /**
     * Adds the item if absent and removes it if present, so two calls with the same item restore
     * the previous selection.
     */
    public void toggleSelection(PoiItem poiItem) {
        if (poiItems.contains(poiItem)) {
            poiItems.remove(poiItem);
        } else {
            poiItems.add(poiItem);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        poiItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.list_cell_search_place), viewType);
    }

    @Override
    public void bindItem(int position, ViewHolder viewHolder, int viewType, PoiItem item) {
        viewHolder.name.setText(item.getTitle());
        viewHolder.desc.setText(buildDescription(item));
        // INVISIBLE rather than GONE keeps the mark's space, so the text does not shift when the
        // selection changes.
        viewHolder.seleted.setVisibility(poiItems.contains(item) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns the snippet, or an empty string when the snippet is null or empty, so setText never
     * receives null.
     */
    private String buildDescription(PoiItem poiItem) {
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(poiItem.getSnippet())) {
            stringBuffer.append(poiItem.getSnippet());
        }
        return stringBuffer.toString();
    }

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_desc)
        TextView desc;
        @BindView(R.id.iv_selected)
        ImageView seleted;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
