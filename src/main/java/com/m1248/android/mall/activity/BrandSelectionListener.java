package com.m1248.android.mall.activity;

import com.m1248.android.mall.model.Brand;

/**
 * The screen that keeps the brand selection; brand lists shown in it ask it and toggle through it.
 */
public interface BrandSelectionListener {
    boolean isBrandSelected(Brand brand);

    void toggleBrand(Brand brand);
}
