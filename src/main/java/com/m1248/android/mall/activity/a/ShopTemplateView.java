/*
 * Shop template contract: gives template data and code, builds the header view, reports a view
 * type and adapter.
 */
package com.m1248.android.mall.activity.a;

import android.view.View;

import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.base.BaseHeaderFooterAdapter;

public interface ShopTemplateView {
    ShopTemplate getTemplate();

    View createHeaderView();

    String getTemplateCode();

    int getViewType();

    BaseHeaderFooterAdapter getFragment();
}
