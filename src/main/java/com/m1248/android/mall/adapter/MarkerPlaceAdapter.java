/*
 * Lists map markers, showing each one's name and address, with a delete icon per row. The adapter
 * does not remove a row when the icon is tapped. It only reports the marker to
 * MarkerPlaceListener.onRemove, and the row goes away only when removeMarker is called. addMarker
 * and removeMarker change the backing data and redraw the whole list.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.community.BaseOption;
import com.midatia.common.base.BaseListAdapter;

public class MarkerPlaceAdapter extends BaseListAdapter<BaseOption.Marker, MarkerPlaceAdapter.ViewHolder> {
    public interface MarkerPlaceListener {
        void onRemove(BaseOption.Marker marker);
    }

    /**
     * Public and mutable, and it may be null, in which case taps on the delete icon do nothing.
     */
    public MarkerPlaceAdapter.MarkerPlaceListener listener;

    public MarkerPlaceAdapter(MarkerPlaceListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the list returned by getData and then redraws, so the new marker appears last.
     */
    public void addMarker(BaseOption.Marker marker) {
        getData().add(marker);
        notifyDataSetChanged();
    }

    /**
     * Removal goes through the base removeItem, followed by a full redraw.
     */
    public void removeMarker(BaseOption.Marker marker) {
        removeItem(marker);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(int viewtype, ViewHolder holder, int position, final BaseOption.Marker marker) {
        // Assumes every marker has a non-null info object, because both text fields read from it.
        holder.name.setText(marker.getInfo().getName());
        holder.desc.setText(marker.getInfo().getAddress());

        holder.seleted.setImageResource(R.mipmap.ic_material_delete);
        // The image view named seleted is reused here as a delete button. Each bind attaches a new
        // listener, so a recycled row reports its current marker.
        holder.seleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRemove(marker);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(int type, int category, ViewGroup parent) {
        return newViewHolder(type, category, parent);
    }

    public ViewHolder newViewHolder(int type, int category, ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.list_cell_search_place), type);
    }

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_desc)
        TextView desc;
        @BindView(R.id.iv_selected)
        ImageView seleted;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }
}
