/*
 * Declares the presenter for assigning goods to groups. It loads the goods group list through the
 * shared list presenter and sends one assignment call.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.base.list.BaseListPresenter;

public interface GoodsGroupAssignPresenter
        extends BaseListPresenter<GetGoodsGroupListResult, GetBaseListResultClientResponse<GetGoodsGroupListResult>, GoodsGroupAssignView> {
    public void assignGoodsToGroups(long[] goodsIds, long[] groupIds, long oldGroupId);
}
