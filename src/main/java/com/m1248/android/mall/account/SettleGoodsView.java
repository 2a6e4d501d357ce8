/*
 * List view contract for paged SettleAccountGoods results and their response wrapper, with no
 * extra callbacks.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.SettleAccountGoods;

public interface SettleGoodsView extends BaseListView<GetBaseListPageResultV2<SettleAccountGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>> {
}
