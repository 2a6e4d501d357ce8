/*
 * Binds the generic list presenter contract to paged Goods results and GoodsListView2, and adds no
 * operations of its own.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.Goods;

public interface GoodsListPresenter extends BaseListPresenter<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView2> {
}
