/*
 * View side of consignment, adding only a success callback to BaseView.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BaseView;

public interface GoodsConsignmentView extends BaseView {

    void onConsignSuccess();
}
