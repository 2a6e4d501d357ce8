/*
 * View contract that is told when a shop field save has succeeded.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BaseView;

public interface ShopFieldView extends BaseView {
    void showSaveSuccess();
}
