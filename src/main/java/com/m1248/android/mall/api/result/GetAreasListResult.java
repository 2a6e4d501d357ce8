package com.m1248.android.mall.api.result;

import com.m1248.android.model.address.Address;

import java.util.List;

/**
 * All provinces with their cities and districts.
 */
public class GetAreasListResult {
    private List<Address> provinces;

    public List<Address> getProvinces() {
        return provinces;
    }
}
