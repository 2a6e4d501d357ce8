/*
 * Marker view contract for the service screen, with no extra methods.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BaseView;

public interface ServiceView extends BaseView {
}
