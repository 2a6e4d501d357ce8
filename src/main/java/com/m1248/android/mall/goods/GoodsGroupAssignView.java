/*
 * Declares the view for assigning goods to groups: a goods group list view that is also told when
 * an assignment succeeded.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.base.list.BaseListView;

public interface GoodsGroupAssignView
        extends BaseListView<GetGoodsGroupListResult, GetBaseListResultClientResponse<GetGoodsGroupListResult>> {
    public void onGoodsGroupAssigned();
}
