package com.m1248.android.mall.widget.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Gives a WheelView its rows: the text of each item, shown in itemResource's itemTextResource
 * (or a plain TextView when itemResource is 0). The selected item's text is drawn 3sp larger.
 */
public class WheelAdapter {

    protected Context context;
    private int selectedIndex;
    private final int itemResource;
    private final int itemTextResource;
    private int itemTextSize = 14;
    private final ArrayList<View> itemViews = new ArrayList<>();

    public WheelAdapter(Context context, int selectedIndex, int itemResource, int itemTextResource) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public int getItemCount() {
        return 0;
    }

    public CharSequence getItemText(int index) {
        return "";
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
    }

    /**
     * The text views of the rows now shown by the wheel.
     */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    public View getItem(int index, ViewGroup parent) {
        View view = itemResource != 0 ? LayoutInflater.from(context).inflate(itemResource, parent, false) : new TextView(context);
        TextView textView = itemResource != 0 && itemTextResource != 0 ? (TextView) view.findViewById(itemTextResource) : (TextView) view;
        textView.setText(getItemText(index));
        textView.setTextSize(index == selectedIndex ? itemTextSize + 3 : itemTextSize);
        itemViews.add(textView);
        return view;
    }
}
