/*
 * Drives a three-step area picker over one list of Address rows. At level 0 one province is
 * chosen, at level 1 one city, and at level 2 any number of districts. selectAddress records a
 * choice for the current level. setLevel moves between levels and drops any choices at or below
 * the new level. Separately, ids in selectedIds are drawn in a lighter text color. Every change
 * triggers a full redraw.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.model.address.Address;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickAreaListAdapter extends BaseListAdapter<Address, PickAreaListAdapter.ViewHolder> {


    /**
     * Only the province and city slots hold one address each, so picking again at level 0 or 1
     * replaces the previous choice.
     */
    private Address selectedProvince;
    private Address selectedCity;
    /**
     * Districts are matched by id, so a different Address object with the same id counts as the
     * same district.
     */
    private ArrayList<Address> selectedDistricts = new ArrayList<>();

    private int level = 0;
    /**
     * Ids are compared as decimal strings built from address.getId().
     */
    private List<String> selectedIds;

    public PickAreaListAdapter() {
        selectedIds = new ArrayList<>();
    }

    @Override
    public void bindItem(int viewtype, ViewHolder holder, int position, final Address address) {
        holder.name.setText(address.getAbbr());
        // An address whose id is in selectedIds is drawn with text_lightest, and all others with
        // text_dark, whatever the current level.
        holder.name.setTextColor(holder.name.getResources().getColor(selectedIds.contains("" + address.getId()) ? R.color.text_lightest : R.color.text_dark));
        // Hiding the marker first leaves it hidden for any level other than 0, 1 or 2.
        holder.selected.setVisibility(View.GONE);
        if (level == 0) {
            if (selectedProvince == null || selectedProvince.getId() != address.getId()) {
                holder.selected.setVisibility(View.GONE);
            } else {
                holder.selected.setVisibility(View.VISIBLE);
            }
        } else if (level == 1) {
            if (selectedCity == null || selectedCity.getId() != address.getId()) {
                holder.selected.setVisibility(View.GONE);
            } else {
                holder.selected.setVisibility(View.VISIBLE);
            }
        } else if (level == 2) {
            holder.selected.setVisibility(isDistrictSelected(address) ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Matches on id rather than on equals, which keeps toggling consistent with the id-based
     * removal in selectAddress.
     */
    private boolean isDistrictSelected(Address address) {
        for (Address a : selectedDistricts) {
            if (a.getId() == address.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ViewHolder onCreateHolder(int type, int category, ViewGroup parent) {
        return newViewHolder(type, category, parent);
    }

    public ViewHolder newViewHolder(int type, int category, ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.list_cell_pick_area), type);
    }

    /**
     * Returns true only if the level actually changed. The list is redrawn either way.
     */
    public boolean setLevel(int level) {
        boolean levelChanged = this.level != level;
        // Clears choices at and below the new level only when the level changes. Going from 2 back
        // to 1 clears the city and the districts but keeps the province. Setting the same level
        // again clears nothing.
        if (this.level != level) {
            if (level == 0) {
                selectedProvince = null;
                selectedCity = null;
                selectedDistricts.clear();
            } else if (level == 1) {
                selectedCity = null;
                selectedDistricts.clear();
            } else if (level == 2) {
                selectedDistricts.clear();
            }
        }
        this.level = level;
        notifyDataSetChanged();
        return levelChanged;
    }

    /**
     * At level 2 a second pick of the same district removes it. For a level outside 0 to 2 nothing
     * is recorded, but the list is still redrawn.
     */
    public void selectAddress(Address address) {
        switch (level) {
            case 0:
                selectedProvince = address;
                break;
            case 1:
                selectedCity = address;
                break;
            case 2:
                if (!isDistrictSelected(address)) {
                    selectedDistricts.add(address);
                } else {
                    // Removes the stored instance with the matching id, which may be a different
                    // object from the argument.
                    for (Address a : selectedDistricts) {
                        if (a.getId() == address.getId()) {
                            selectedDistricts.remove(a);
                            // Iteration stops right after the removal, because continuing a
                            // for-each loop over a list that was just changed would throw a
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
                break;
        }
        notifyDataSetChanged();
    }

    public int getLevel() {
        return level;
    }

    public Address getSelectedProvince() {
        return selectedProvince;
    }

    public Address getSelectedCity() {
        return selectedCity;
    }

    /**
     * Returns the adapter's own list, so changes by a caller affect what bindItem marks.
     */
    public ArrayList<Address> getSelectedDistricts() {
        return selectedDistricts;
    }

    public void setSelectedIds(List<String> selectedIds) {
        // Null becomes an empty list, so the contains calls in bindItem and isAddressSelected
        // never see null. A non-null list is kept by reference, not copied.
        this.selectedIds = selectedIds == null ? new ArrayList<String>() : selectedIds;
        notifyDataSetChanged();
    }

    /**
     * Answers from selectedIds only, not from the province, city or district choices.
     */
    public boolean isAddressSelected(Address address) {
        if (address == null) {
            return false;
        }
        if (selectedIds.contains("" + address.getId())) {
            return true;
        }
        return false;
    }

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.iv_selected)
        ImageView selected;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }
}
