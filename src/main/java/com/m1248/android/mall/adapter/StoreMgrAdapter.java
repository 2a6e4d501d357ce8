/*
 * Shows a list of store contacts, one StoreContact per row. The base adapter creates rows through
 * onCreateViewHolder and fills them through bindViewHolder, which forwards to bindContact.
 * bindContact writes the shop name, contact name, mobile number and a joined address, shows the
 * top separator only on the first row, and wires the call button to dial that row's number.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.store.StoreContact;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.base.BaseListAdapter.BaseViewHolder;
import com.midatia.common.kit.util.KeyboardUtils;

public class StoreMgrAdapter extends BaseListAdapter {

    @Override
    public void bindViewHolder(int itemType, BaseViewHolder holder, int position, Object cell) {
        // Assumes every cell is a StoreContact and every holder a StoreMgrAdapter.ViewHolder.
        // Other types throw ClassCastException.
        bindContact(itemType, (ViewHolder) holder, position, (StoreContact) cell);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int itemType, int position, ViewGroup viewGroup) {
        return createViewHolder(itemType, position, viewGroup);
    }

    public void bindContact(int itemType, ViewHolder holder, int position, final StoreContact contact) {
        // Only position 0 shows the large top separator. Every other row hides it explicitly, so a
        // reused first-row view does not keep it.
        holder.topBigSplit.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.title.setText(contact.getShopName());
        holder.contactMobile.setText(contact.getContactMobile());
        holder.contactName.setText(contact.getContactName());
        holder.location.setText(buildAddress(contact));
        // A fresh listener is attached on every bind and captures this row's contact. A recycled
        // row therefore dials the number of the record it now shows.
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.callPhone(v.getContext(), contact.getContactMobile());
            }
        });
    }

    /**
     * Concatenates province, city, district and street address in that order with no separators,
     * skipping null or empty parts. For example, "A", "B", "" and "C" give "ABC", and a contact
     * with all four empty gives "".
     */
    private String buildAddress(StoreContact contact) {
        StringBuffer s = new StringBuffer();
        if (!TextUtils.isEmpty(contact.getProvince())) {
            s.append(contact.getProvince());
        }
        if (!TextUtils.isEmpty(contact.getCity())) {
            s.append(contact.getCity());
        }
        if (!TextUtils.isEmpty(contact.getDistrict())) {
            s.append(contact.getDistrict());
        }
        if (!TextUtils.isEmpty(contact.getAddress())) {
            s.append(contact.getAddress());
        }
        return s.toString();
    }

    public ViewHolder createViewHolder(int itemType, int position, ViewGroup viewGroup) {
        // Each row is inflated from list_cell_store_mgr. Its ids must match the ViewHolder's
        // @BindView fields.
        return new ViewHolder(inflate(viewGroup, R.layout.list_cell_store_mgr), itemType);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.top_big_split)
        View topBigSplit;
        @BindView(R.id.tv_contact_name)
        TextView contactName;
        @BindView(R.id.tv_contact_mobile)
        TextView contactMobile;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_location)
        TextView location;
        @BindView(R.id.btn_call)
        View call;

        public ViewHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }
}
