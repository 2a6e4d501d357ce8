/*
 * Holds a consignee's name, mobile number, address parts and related orders, and joins the address
 * parts into one line for display.
 */
package com.m1248.android.model.address;

import android.text.TextUtils;

import com.m1248.android.model.order.Order;

import java.util.List;

/**
 * 收货人
 */
public class Consignee {
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private List<Order> orderList;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    /**
     * Concatenates province, city, district and street address in that order with no separator,
     * skipping null or empty parts; e.g. "A", null, "C", "D" gives "ACD", and all parts empty
     * gives "".
     */
    public String getFormatAddress() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{province, city, district, address}) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Prints the joined address, not the consignee's name.
        return getFormatAddress();
    }
}
