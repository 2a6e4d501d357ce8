/*
 * Drives a RecyclerView of categories and adds one trailing item that raises onAddCategory. The
 * editable flag gates rearranging, deleting and clicking, and only ids above 0 count as user items
 * that can be deleted or clicked. The ItemEditable hooks (moveItem, removeItem, canDelete) change
 * the same list the bindings read. The list passed in is stored as given, so the caller and the
 * adapter share one list.
 */
package com.m1248.android.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.material.Category;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Collections;

public class CategoryListAdapter extends RecyclerView.Adapter implements ItemEditable {
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private boolean editable;
    private OnCategoryActionListener listener;

    public CategoryListAdapter(ArrayList<Category> categories, OnCategoryActionListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Removes by equality and refreshes the whole list.
     */
    public void removeCategory(Category category) {
        categories.remove(category);
        notifyDataSetChanged();
    }

    public void addCategory(Category category) {
        categories.add(category);
        notifyDataSetChanged();
    }

    /**
     * Copies the new data into the first category with the same id and stops there; when no id
     * matches, nothing is changed or redrawn.
     */
    public void updateCategory(Category category) {
        for (Category c : this.categories) {
            if (c.getId() == category.getId()) {
                c.update(category);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    /**
     * Keeps ids of 0 and above, so an id-0 entry is returned even though it can never be deleted
     * or clicked.
     */
    public ArrayList<Category> getValidCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        for (Category c : this.categories) {
            if (c.getId() >= 0) {
                categories.add(c);
            }
        }
        return categories;
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Swaps only while editable and reports whether it did; both positions must index real
        // categories, because position categories.size() is the add item.
        if (editable) {
            Collections.swap(categories, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void removeItem(int position) {
        // Does not check editable itself and relies on canDelete having been asked first.
        categories.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean canDelete(int position) {
        // The size check excludes the trailing add item: with 3 categories, position 3 gives
        // false.
        return editable && position < categories.size() && categories.get(position).getId() > 0;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add item that bindItem draws after the last category.
        return categories.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((CategoryViewHolder) holder, position);
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_category, null)
        );
    }

    /**
     * Positions below the list size bind a category, and the single position equal to the size
     * binds the add item.
     */
    public void bindItem(CategoryViewHolder holder, int position) {
        // The extra last item is the "add category" button
        if (position >= categories.size()) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText("自定义");
            holder.deleteView.setVisibility(View.GONE);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_new_material_category, 0, 0, 0);
            // The add item gets 12dp side padding and an icon, while category items get 6dp and no
            // icon.
            holder.nameView.setPadding((int)KeyboardUtils.dpToPx(12f), 0, (int)KeyboardUtils.dpToPx(12f), 0);
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddCategory();
                    }
                }
            });
            // The add item stays enabled in both modes, so adding always works.
            holder.nameView.setEnabled(true);
        }else {
            final Category category = categories.get(position);
            holder.nameView.setText(category.getName());
            if (editable && category.getId() > 0) {
                holder.nameView.setVisibility(View.VISIBLE);
            }else {
                holder.nameView.setVisibility(View.VISIBLE);
            }
            holder.nameView.setPadding((int)KeyboardUtils.dpToPx(6f), 0, (int)KeyboardUtils.dpToPx(6f), 0);
            // The delete icon appears only in edit mode, and only for ids above 0.
            holder.deleteView.setVisibility(editable && category.getId() > 0 ? View.VISIBLE : View.GONE);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The delete icon and the name get new listeners on every bind, so a recycled holder
            // acts on the category it now shows.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCategoryDelete(category);
                    }
                }
            });
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is checked again here, so a row that is no longer editable sends
                    // nothing.
                    if (editable && category.getId() > 0 && listener != null) {
                        listener.onCategoryClick(category);
                    }
                }
            });
            // Disabling the name view gives it a disabled look for rows whose clicks do nothing.
            holder.nameView.setEnabled(editable && category.getId() > 0);
        }
    }

    public static interface OnCategoryActionListener {
        void onCategoryDelete(Category category);

        void onCategoryClick(Category category);

        void onAddCategory();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView deleteView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
