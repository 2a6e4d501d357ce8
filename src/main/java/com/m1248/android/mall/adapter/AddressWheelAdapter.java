/*
 * Shows a list of Address entries in a wheel picker, using each entry's name as its text and the
 * list size as the item count, while min, max and current are handed to the base class.
 */
package com.m1248.android.mall.adapter;

import android.content.Context;

import com.m1248.android.mall.widget.wheel.adapters.WheelAdapter;
import com.m1248.android.model.address.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressWheelAdapter extends WheelAdapter {
    private List<Address> list = new ArrayList<>();
    public AddressWheelAdapter(Context context, List<Address> addressList, int minValue, int maxValue, int current) {
        super(context, minValue, maxValue, current);
        this.list = addressList;
    }

    @Override
    public CharSequence getItemText(int i) {
        return list.get(i).getName();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
