package com.midatia.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import butterknife.ButterKnife;
import java.util.List;

/**
 * ListView adapter over a list of items with the view-holder pattern: a row is made once per view
 * type by the create hook and filled for each item by the bind hook. It also keeps the paging state
 * the list screens set (1 more pages, 2 no more, 4 idle, 5 load failed; see BaseHeaderFooterAdapter).
 * The hooks stand under several names; a subclass overrides one create and one bind hook, and the
 * others hand on to it.
 */
public abstract class BaseListAdapter<T, VH extends BaseListAdapter.BaseViewHolder> extends android.widget.BaseAdapter {

    public static final int STATE_LOAD_MORE = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_IDLE = 4;
    public static final int STATE_ERROR = 5;

    protected List<T> data = new ArrayList<>();
    private int state = STATE_IDLE;

    public static class BaseViewHolder {
        protected final View itemView;
        protected final int viewType;

        public BaseViewHolder(View itemView, int viewType) {
            this.itemView = itemView;
            this.viewType = viewType;
            ButterKnife.bind(this, itemView);
        }

        public View getRootView() {
            return itemView;
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    // -- data

    /** The rows shown: the items, plus the extra rows a subclass counts in getDataSize. */
    @Override
    public int getCount() {
        return getDataSize();
    }

    public int getDataSize() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // the extra rows (a header, an info row) have no item
        return position < data.size() ? data.get(position) : null;
    }

    public T getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the items and redraws the rows (callers set the data and show it).
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
    }

    public void addData(int index, List<T> items) {
        if (items != null) {
            data.addAll(index, items);
        }
    }

    public void removeItem(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    // -- views

    protected LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    protected View inflate(ViewGroup parent, int layoutId) {
        return getLayoutInflater(parent.getContext()).inflate(layoutId, parent, false);
    }

    protected View inflateView(ViewGroup parent, int layoutId) {
        return inflate(parent, layoutId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRealView(position, convertView, parent);
    }

    // -- row hook, under its names: a subclass that builds its rows itself overrides one of them

    protected View getRealView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    protected View buildView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @SuppressWarnings("unchecked")
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        VH holder;
        if (convertView != null && convertView.getTag() instanceof BaseViewHolder
                && ((BaseViewHolder) convertView.getTag()).viewType == viewType) {
            holder = (VH) convertView.getTag();
        } else {
            holder = newViewHolder(viewType, position, parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        }
        bindDateToHolder(viewType, holder, position, getItem(position));
        return convertView;
    }

    // -- create hook, under its names (the last one is the one to override)

    protected VH newViewHolder(int viewType, int position, ViewGroup parent) {
        return onCreateViewHolder(viewType, position, parent);
    }

    protected VH onCreateViewHolder(int viewType, int position, ViewGroup parent) {
        return createHolder(viewType, position, parent);
    }

    protected VH createHolder(int viewType, int position, ViewGroup parent) {
        return onCreateHolder(viewType, position, parent);
    }

    protected VH onCreateHolder(int viewType, int position, ViewGroup parent) {
        return onCreateItemViewHolder(viewType, position, parent);
    }

    protected VH onCreateItemViewHolder(int viewType, int position, ViewGroup parent) {
        return onCreateItemHolder(viewType, position, parent);
    }

    protected VH onCreateItemHolder(int viewType, int position, ViewGroup parent) {
        return createViewHolder(viewType, position, parent);
    }

    protected VH createViewHolder(int viewType, int position, ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no rows");
    }

    // -- bind hook, under its names (the last one is the one to override)

    protected void bindDateToHolder(int viewType, VH holder, int position, T item) {
        onBindViewHolder(viewType, holder, position, item);
    }

    protected void onBindViewHolder(int viewType, VH holder, int position, T item) {
        bindItemViewHolder(viewType, holder, position, item);
    }

    protected void bindItemViewHolder(int viewType, VH holder, int position, T item) {
        bindHolder(viewType, holder, position, item);
    }

    protected void bindHolder(int viewType, VH holder, int position, T item) {
        bindView(viewType, holder, position, item);
    }

    protected void bindView(int viewType, VH holder, int position, T item) {
        bindViewHolder(viewType, holder, position, item);
    }

    protected void bindViewHolder(int viewType, VH holder, int position, T item) {
        bindItem(viewType, holder, position, item);
    }

    protected void bindItem(int viewType, VH holder, int position, T item) {
        onBindItem(viewType, holder, position, item);
    }

    protected void onBindItem(int viewType, VH holder, int position, T item) {
        onBindItemViewHolder(viewType, holder, position, item);
    }

    protected void onBindItemViewHolder(int viewType, VH holder, int position, T item) {
        bindData(viewType, holder, position, item);
    }

    protected void bindData(int viewType, VH holder, int position, T item) {
    }
}
