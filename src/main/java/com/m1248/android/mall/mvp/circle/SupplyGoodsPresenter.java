package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.Goods;

/**
 * Pages through the goods a supplier can offer to a circle.
 */
public interface SupplyGoodsPresenter extends BaseListPresenter<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, SupplyGoodsView> {
}
