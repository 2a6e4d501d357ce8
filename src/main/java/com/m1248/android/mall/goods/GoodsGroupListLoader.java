/*
 * Declares a view type that only loads and shows the goods group list, adding nothing to the
 * shared list view.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.base.list.BaseListView;

public interface GoodsGroupListLoader
        extends BaseListView<GetGoodsGroupListResult, GetBaseListResultClientResponse<GetGoodsGroupListResult>> {
}
