/*
 * Carries the current ShopTemplate alongside a list of system templates, and only that list is
 * exposed through IPagerResult.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.model.shop.ShopTemplate;

import java.util.List;

public class GetShopTemplateListResult implements IPagerResult<ShopTemplate> {

    /**
     * This field is kept outside the paging view. getLoadItems never includes it, so callers must
     * read it through getCurrentTemplate.
     */
    private ShopTemplate currentTemplate;
    private List<ShopTemplate> systemTemplates;


    public ShopTemplate getCurrentTemplate() {
        return currentTemplate;
    }

    public void setCurrentTemplate(ShopTemplate currentTemplate) {
        this.currentTemplate = currentTemplate;
    }

    public List<ShopTemplate> getSystemTemplates() {
        return systemTemplates;
    }

    public void setSystemTemplates(List<ShopTemplate> systemTemplates) {
        this.systemTemplates = systemTemplates;
    }

    @Override
    public boolean isLoaded() {
        return systemTemplates != null;
    }

    @Override
    public boolean isLoadEmpty() {
        // A null list counts as both not loaded and empty, and an empty list is loaded but empty.
        // Two templates give false here and a load size of 2.
        return systemTemplates == null || systemTemplates.size() <= 0;
    }

    @Override
    public int getLoadPageSize() {
        return systemTemplates != null ? systemTemplates.size() : 0;
    }

    @Override
    public List<ShopTemplate> getLoadItems() {
        return systemTemplates;
    }

    @Override
    public int getPageSize() {
        // Fixed at 0, regardless of how many templates are loaded.
        return 0;
    }
}
