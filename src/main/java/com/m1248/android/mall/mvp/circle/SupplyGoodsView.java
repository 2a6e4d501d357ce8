/*
 * List view contract for paged supplier goods; it adds nothing to BaseListView and only fixes the
 * page and response types to Goods.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.Goods;

public interface SupplyGoodsView extends BaseListView<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> {
}
