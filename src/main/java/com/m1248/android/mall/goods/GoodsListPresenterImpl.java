/*
 * Concrete Goods list presenter with an empty body; all of its behavior is inherited from
 * BaseListPresenterImpl, typed for paged Goods results and GoodsListView2.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.Goods;

public class GoodsListPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView2> implements GoodsListPresenter {
}
