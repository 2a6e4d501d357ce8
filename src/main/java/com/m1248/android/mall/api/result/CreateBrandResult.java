/*
 * Holds a single Brand, read through a getter with no setter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.Brand;

public class CreateBrandResult {
    private Brand brand;

    public Brand getBrand() {
        return brand;
    }
}
