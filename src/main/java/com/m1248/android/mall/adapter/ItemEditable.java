/*
 * Position-based contract for list adapters that let items be deleted and reordered;
 * ImagePickerAdapter implements it.
 */
package com.m1248.android.mall.adapter;

public interface ItemEditable {
    void removeItem(int position);
    boolean canDelete(int position);
    boolean moveItem(int from,int to);
}
