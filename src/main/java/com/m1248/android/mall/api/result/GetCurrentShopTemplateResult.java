/*
 * Holds the ShopTemplate kept in currentTemplate, exposed through a plain getter and setter and
 * null until one is stored.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.shop.ShopTemplate;

public class GetCurrentShopTemplateResult {

    private ShopTemplate currentTemplate;

    public ShopTemplate getCurrentTemplate() {
        return currentTemplate;
    }

    public void setCurrentTemplate(ShopTemplate currentTemplate) {
        this.currentTemplate = currentTemplate;
    }
}
