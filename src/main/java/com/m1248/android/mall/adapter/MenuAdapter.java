/*
 * RecyclerView adapter for a grid of menu cells, each built in code with an icon above a centred
 * name. setMenus replaces the data and refreshes the grid. A tap passes the cell's current adapter
 * position to the listener, and getItem turns that position back into a Menu.
 */
package com.m1248.android.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1248.android.mall.model.Menu;
import com.midatia.common.base.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop home menu grid: one cell per entry, its icon above its name. A tap reports the cell's
 * position.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    /**
     * Never null; setMenus swaps null for an empty list.
     */
    private List<Menu> menus = new ArrayList<>();
    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener listener;

    public void setMenus(List<Menu> menus) {
        this.menus = menus != null ? menus : new ArrayList<Menu>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null outside the list.
     */
    public Menu getItem(int position) {
        // Bounds check, e.g. with 4 menus, getItem(4) and getItem(-1) both return null. -1 is what
        // getAdapterPosition reports for a row no longer in the adapter.
        return position >= 0 && position < menus.size() ? menus.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // 16dp of vertical padding, converted to pixels: at density 2.0 that is 32px, and at 1.5
        // it is 24px, with any fraction truncated by the cast.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        // Child views of a RecyclerView need RecyclerView.LayoutParams; the cell fills its column
        // width and wraps its height.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        cell.addView(icon);
        cell.addView(name);
        return new ViewHolder(cell, icon, name);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Menu menu = menus.get(position);
        // getIcon must return a drawable resource id.
        holder.icon.setImageResource(menu.getIcon());
        holder.name.setText(menu.getName());
        // A new listener is set on each bind, replacing the one left from the row's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the position at click time rather than the bound position, so the
                    // value stays right after insertions or removals above the row. It may be -1
                    // during removal.
                    listener.onMenuItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
