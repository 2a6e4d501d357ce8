package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.Goods;

/**
 * All list loading comes from BaseListPresenterImpl. This class only binds the Goods page types.
 */
public class SupplyGoodsPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, SupplyGoodsView> implements SupplyGoodsPresenter {
}
