/*
 * Presenter contract bound to BannerView that applies a single template component.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.shop.TemplateComponent;

public interface ComponentPresenter extends BasePresenter<BannerView> {
    void applyComponent(TemplateComponent component);
}
