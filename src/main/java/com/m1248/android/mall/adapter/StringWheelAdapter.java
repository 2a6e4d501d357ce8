/*
 * Specializes the array-based wheel adapter to String items and passes both constructor forms
 * straight to ArrayWheelAdapter without adding behavior.
 */
package com.m1248.android.mall.adapter;

import android.content.Context;

import com.m1248.android.mall.widget.wheel.adapter.ArrayWheelAdapter;

public class StringWheelAdapter extends ArrayWheelAdapter<String> {
    public StringWheelAdapter(Context context, String[] items) {
        super(context, items);
    }

    public StringWheelAdapter(Context context, String[] items, int currentItem, int maxsize) {
        super(context, items, currentItem, maxsize);
    }
}
