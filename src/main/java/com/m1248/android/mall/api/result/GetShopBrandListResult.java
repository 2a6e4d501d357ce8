/*
 * Result holding a Brand list; the getter returns the same ArrayList, not a copy.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.Brand;

import java.util.ArrayList;

public class GetShopBrandListResult {
    private ArrayList<Brand> brands;

    public ArrayList<Brand> getBrands() {
        return brands;
    }
}
