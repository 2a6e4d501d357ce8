/*
 * Adapts an array to the wheel by reporting its length as the item count and each element's
 * toString as its row text.
 */
package com.m1248.android.mall.widget.wheel.adapter;

import android.content.Context;

import com.m1248.android.mall.widget.wheel.adapters.WheelAdapter;

/**
 * A wheel adapter over an array; each item is shown by its toString().
 */
public class ArrayWheelAdapter<T> extends WheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this(context, items, 0, 0);
    }

    public ArrayWheelAdapter(Context context, T[] items, int itemResource, int itemTextResource) {
        // Selected index starts at 0, so item 0 is drawn larger until setSelectedIndex changes it.
        super(context, 0, itemResource, itemTextResource);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        return items[index].toString();
    }
}
