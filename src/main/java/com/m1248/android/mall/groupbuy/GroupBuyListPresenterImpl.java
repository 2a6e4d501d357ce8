/*
 * Loads the paged group-buy list entirely through the inherited list presenter; no behaviour of
 * its own is added here.
 */
package com.m1248.android.mall.groupbuy;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.mall.model.GroupBuy;

public class GroupBuyListPresenterImpl
        extends BaseListPresenterImpl<GetBaseListPageResultV2<GroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>>, GroupBuyListView>
        implements GroupBuyListPresenter {
}
