/*
 * Lets the banner presenter hand back the updated component so it can be rendered.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.shop.TemplateComponent;

public interface BannerView extends BaseView {
    void renderComponent(TemplateComponent templateComponent);


}
