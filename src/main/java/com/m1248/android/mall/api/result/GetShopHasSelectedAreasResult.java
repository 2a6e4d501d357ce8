/*
 * Result holding district ids as strings, exposed read-only through one getter.
 */
package com.m1248.android.mall.api.result;

import java.util.List;

public class GetShopHasSelectedAreasResult {
    private List<String> districtIds;

    public List<String> getDistrictIds() {
        return districtIds;
    }
}
