/*
 * Contract for applying a shop template with a selected color, told whether the shop info has
 * already been set.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.shop.ShopTemplate;

public interface TemplatePresenter extends BasePresenter<SaveShopTemplateView> {
    void applyTemplate(ShopTemplate template, String selectedColor, boolean isShopInfoSet);
}
