/*
 * Shop that also carries a structured ShopAddress, while inheriting every Shop field, accessor and
 * parcel behaviour as is.
 */
package com.m1248.android.model.shop;

import com.m1248.android.model.address.ShopAddress;

public class ShopObjAddr extends Shop {
    private ShopAddress address;

    public ShopAddress getAddress() {
        return address;
    }

    public void setAddress(ShopAddress address) {
        this.address = address;
    }
}
