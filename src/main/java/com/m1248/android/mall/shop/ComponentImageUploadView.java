/*
 * View contract that receives a template component after its images have been uploaded.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.shop.TemplateComponent;

public interface ComponentImageUploadView extends BaseView {
    void showUploadedComponent(TemplateComponent component);
}
