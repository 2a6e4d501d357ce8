package com.midatia.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items (with the header, footer and paging-state rows of
 * BaseHeaderFooterAdapter). A row holder is made by the create hook and filled by the bind hook.
 * The hooks stand under several names in two forms, (parent, viewType) / (holder, position, item)
 * and (viewType, position, parent) / (viewType, holder, position, item); a subclass overrides one
 * create and one bind hook and the others hand on to it.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.BaseViewHolder>
        extends BaseHeaderFooterAdapter<VH, T> {

    public static class BaseViewHolder extends BaseHeaderFooterAdapter.BaseViewHolder {
        public BaseViewHolder(View itemView, int viewType) {
            super(viewType, itemView);
        }

        public BaseViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
        }
    }

    // -- data

    public T getDataAt(int position) {
        return data.get(position);
    }

    public T getDataItem(int position) {
        return getDataAt(position);
    }

    public void setItems(ArrayList<T> items) {
        setData(items);
    }

    public void setNewData(ArrayList<T> items) {
        setData(items);
    }

    // -- views

    protected View inflate(ViewGroup parent, int layoutId) {
        return inflateView(parent, layoutId);
    }

    protected View inflateItem(ViewGroup parent, int layoutId) {
        return inflateView(parent, layoutId);
    }

    protected View inflateLayout(ViewGroup parent, int layoutId) {
        return inflateView(parent, layoutId);
    }

    /**
     * Clicks on the view report the row to the item click listener (see bindItemClick).
     */
    protected void setupItemView(View itemView, int position) {
        bindItemClick(itemView, position);
    }

    protected void bindItemView(View itemView, int position) {
        bindItemClick(itemView, position);
    }

    protected void setItemClick(View itemView, int position) {
        bindItemClick(itemView, position);
    }

    // -- create hook (parent, viewType)

    @Override
    protected VH createItemViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    protected VH createItemHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    protected VH onCreateItemHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    protected VH newViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    protected VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(viewType, RecyclerView.NO_POSITION, parent);
    }

    // -- create hook (viewType, position, parent); no position is known when a holder is made

    protected VH onCreateHolder(int viewType, int position, ViewGroup parent) {
        return onCreateItemViewHolder(viewType, position, parent);
    }

    protected VH onCreateItemViewHolder(int viewType, int position, ViewGroup parent) {
        return onCreateItemHolder(viewType, position, parent);
    }

    protected VH onCreateItemHolder(int viewType, int position, ViewGroup parent) {
        return newViewHolder(viewType, position, parent);
    }

    protected VH newViewHolder(int viewType, int position, ViewGroup parent) {
        return createHolder(viewType, position, parent);
    }

    protected VH createHolder(int viewType, int position, ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no rows");
    }

    // -- bind hook (holder, position, item)

    @Override
    protected void bindItemViewHolder(VH holder, int position, T item) {
        onBindItem(holder, position, item);
    }

    protected void onBindItem(VH holder, int position, T item) {
        bindDateToHolder(holder, position, item);
    }

    protected void bindDateToHolder(VH holder, int position, T item) {
        onBindItemViewHolder(holder, position, item);
    }

    protected void onBindItemViewHolder(VH holder, int position, T item) {
        bindCircle(holder, position, item);
    }

    protected void bindCircle(VH holder, int position, T item) {
        bindItem(holder, position, item);
    }

    protected void bindItem(VH holder, int position, T item) {
        bindHolder(holder.viewType, holder, position, item);
    }

    // -- bind hook (viewType, holder, position, item)

    protected void bindHolder(int viewType, VH holder, int position, T item) {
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
