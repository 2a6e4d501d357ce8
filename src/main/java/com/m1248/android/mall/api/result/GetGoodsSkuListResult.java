/*
 * Holds one list of SKU entries, read through a single getter only.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.SKU;

import java.util.List;

public class GetGoodsSkuListResult {
    private List<SKU> skuList;

    public List<SKU> getSkuList() {
        return skuList;
    }
}
