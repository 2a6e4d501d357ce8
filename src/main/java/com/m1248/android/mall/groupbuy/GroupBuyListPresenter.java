/*
 * Declares the presenter for the group-buy list, which adds nothing to the shared paged list
 * presenter over GroupBuy items.
 */
package com.m1248.android.mall.groupbuy;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.model.GroupBuy;

public interface GroupBuyListPresenter
        extends BaseListPresenter<GetBaseListPageResultV2<GroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>>, GroupBuyListView> {
}
