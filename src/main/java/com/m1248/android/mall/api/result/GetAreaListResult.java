/*
 * Holds three separate Address lists, for provinces, cities and districts. No field has a default,
 * so any list left unset reads null.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.address.Address;

import java.util.List;

public class GetAreaListResult {
    private List<Address> provinceList;
    private List<Address> cityList;
    private List<Address> districtList;

    public List<Address> getProvinceList() {
        return provinceList;
    }

    public List<Address> getCityList() {
        return cityList;
    }

    public List<Address> getDistrictList() {
        return districtList;
    }
}
