/*
 * Splits an address list into pages of 12 and shows each page as a GridView backed by a fresh
 * AreaGridAdapter. The constructor fixes the page count and fills pageMap with subList views of
 * the caller's list, and getView hands a page's slice to its grid. Grid taps flip selection flags
 * on the shared Address objects, move selectedAddress and report a delta to the listener.
 * notifyDataSetChanged arms refreshCount so that getItemPosition makes the pager rebuild every
 * page.
 */
package com.m1248.android.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.m1248.android.mall.R;
import com.m1248.android.model.address.Address;
import com.midatia.common.kit.recycle.RecyclingPagerAdapter;

import java.util.HashMap;
import java.util.List;

public class AreaPagerAdapter extends RecyclingPagerAdapter {
    private List<Address> addresses;
    private int count;
    /**
     * Page index to the slice of addresses for that page, built once in the constructor.
     */
    private HashMap<Integer, List<Address>> pageMap = new HashMap<>();
    /**
     * Number of pending getItemPosition calls that must still answer POSITION_NONE after a
     * refresh.
     */
    private int refreshCount;
    private Address selectedAddress;
    private int type;
    private OnAreaSelectListener listener;

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    public void selectAll() {
        for (Address c : addresses) {
            c.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        for (Address c : addresses) {
            c.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Works out the same slice as pageMap on demand: with 30 addresses, page 1 gives subList(12,
     * 24), and page 2 clamps 36 down to 30 and gives subList(24, 30).
     */
    public List<Address> getPageAddresses(int page) {
        int to = (page + 1) * 12;
        to = to > addresses.size() ? addresses.size() : to;
        return addresses.subList(page * 12, to);
    }

    public void setSelectedAddress(Address selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public AreaPagerAdapter(int type, List<Address> addresses, OnAreaSelectListener listener) {
        this.listener = listener;
        this.type = type;
        this.addresses = addresses;
        // 12 addresses per page
        this.count = addresses.size() / 12 + (addresses.size() % 12 == 0 ? 0 : 1);
        for (int i = 0; i < this.count; i++) {
            int to = (i + 1) * 12;
            to = to > addresses.size() ? addresses.size() : to;
            this.pageMap.put(i, addresses.subList(i * 12, to));
        }
    }

    @Override
    public View getView(int i, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.list_pager_area_grid, null);
        }
        final GridView gridView = (GridView)convertView.findViewById(R.id.gv_area);
        // A new grid adapter is made on every bind, so it is given the current selection to keep
        // the highlight the same across pages.
        final AreaGridAdapter gridAdapter = new AreaGridAdapter(type);
        gridAdapter.setSelectedAddress(selectedAddress);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Address address = (Address)gridAdapter.getItem(position);
                if (address != null) {
                    // The delta sent to the listener stays 0 unless a non-1 type re-taps the
                    // address that is already selected.
                    int count = 0;
                    // Type 1 toggles whichever address is tapped, while other types toggle only
                    // when the tapped id matches selectedAddress; a first tap just moves the
                    // selection.
                    if (type == 1) {
                        toggleSelected(address);
                    } else {
                        if (selectedAddress != null && selectedAddress.getId() == address.getId()) {
                            toggleSelected(address);
                            // The delta is +1 if the toggle switched the address on and -1 if it
                            // switched it off.
                            count = address.isSelected() ? 1 : -1;
                        }
                    }
                    // The selection moves to the tapped address in every case, so the next tap on
                    // it counts as a re-tap.
                    selectedAddress = address;
                    gridAdapter.setSelectedAddress(address);
                    gridAdapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onAddressSelected(type, count, address);
                    }
                }
            }
        });
        // The page index is the key into pageMap.
        gridAdapter.setData(pageMap.get(i));
        gridView.setAdapter(gridAdapter);
        return convertView;
    }

    private void toggleSelected(Address address) {
        address.setSelected(!address.isSelected());
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void notifyDataSetChanged() {
        // Setting the counter to the page count makes the next that-many getItemPosition calls
        // return POSITION_NONE.
        refreshCount = this.getCount();
        super.notifyDataSetChanged();
    }

    // Forces every page to be rebuilt after a data change
    @Override
    public int getItemPosition(Object object) {
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public static interface OnAreaSelectListener {
        /**
         * type echoes the adapter's type, and delta is +1, -1 or 0 as computed in the click
         * handler.
         */
        void onAddressSelected(int type, int delta, Address address);
    }
}
