/*
 * Callbacks the limit-area presenter uses to show the province list, its loading and error states,
 * and a chosen province's cities.
 */
package com.m1248.android.mall.wholesale;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.address.Address;

import java.util.List;

public interface LimitAreaView extends BaseView {
    void showAddress(Address address);

    void showAddressStatus(Address address, int type, String message);

    void showLoadingArea();

    void showAreas(List<Address> addresses);

    void showAreaError(int error, String s);

    void showCities(Address parentAddress, List<Address> cities);
}
