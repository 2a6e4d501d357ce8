/*
 * Declares the presenter for the goods inside one group. It pages through goods with the shared
 * list presenter and adds or removes goods by id.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.model.Goods;

public interface GroupGoodsPresenter
        extends BaseListPresenter<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView> {
    public void addGoods(long[] goodsIds, GoodsGroup group);

    public void removeGoods(long[] goodsIds, GoodsGroup group);
}
