/*
 * Presenter contract for choosing restricted provinces and cities. It takes the limit list, marks
 * the area tree for the view, and answers state queries about area loading and a province's city
 * list.
 */
package com.m1248.android.mall.wholesale;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.LimitProvince;
import com.m1248.android.model.address.Address;

import java.util.List;

public interface LimitAreaContract extends BasePresenter<LimitAreaView> {
    void setLimitProvinces(List<LimitProvince> limitProvinces);

    void loadAreas();

    void selectAddress(Address address);

    boolean canLoadArea(Address selectedAddress);

    boolean canLoadCity(Address selectedAddress);

    boolean hasCities(Address selectedAddress);

    List<Address> getCities(Address selectedAddress);

    boolean isAreaLoading();

    boolean isAreaEmpty();

    boolean isAreaNotReady();

    List<Address> getCachedAddresses();
}
