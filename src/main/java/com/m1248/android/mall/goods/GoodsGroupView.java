/*
 * View type for goods-group presenters; it adds no methods to BaseView.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BaseView;

public interface GoodsGroupView extends BaseView {
}
