/*
 * Presenter bound to GoodsTagCancelView that selects a goods group by id.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BasePresenter;

public interface GoodsGroupSelection extends BasePresenter<GoodsTagCancelView> {
    void selectGroup(long groupId);
}
