/*
 * Contract for a presenter that uploads the images of a template component.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.shop.TemplateComponent;

public interface ComponentImageUploadPresenter extends BasePresenter<ComponentImageUploadView> {
    void uploadComponentImages(TemplateComponent component);
}
