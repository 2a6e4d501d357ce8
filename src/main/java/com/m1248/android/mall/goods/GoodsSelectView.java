/*
 * List presenter over paged Goods results, bound to GoodsDetailView, with extra calls for an item
 * click and for showing or hiding an empty view.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.Goods;

public interface GoodsSelectView extends BaseListPresenter<GetBaseListPageResultV2<Goods>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,
        GoodsDetailView>{

    void onItemClick(Goods goods);
    void showEmptyView();
    void hideEmptyView();

}
