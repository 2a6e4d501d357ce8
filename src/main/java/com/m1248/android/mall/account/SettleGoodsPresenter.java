/*
 * Binds the generic list presenter to paged SettleAccountGoods results, their client response
 * wrapper and SettleGoodsView, with no extra methods.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.SettleAccountGoods;

public interface SettleGoodsPresenter extends BaseListPresenter<GetBaseListPageResultV2<SettleAccountGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>, SettleGoodsView> {
}
