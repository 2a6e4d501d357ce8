/*
 * View contract that receives the saved template plus the caller's display flag.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.shop.ShopTemplate;

public interface SaveShopTemplateView extends BaseView {
    void showSavedTemplate(ShopTemplate template, boolean showTemplateView);
}
