/*
 * Declares the view that shows the paged group-buy list, using only what the shared list view
 * offers.
 */
package com.m1248.android.mall.groupbuy;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.mall.model.GroupBuy;

public interface GroupBuyListView
        extends BaseListView<GetBaseListPageResultV2<GroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>>> {
}
