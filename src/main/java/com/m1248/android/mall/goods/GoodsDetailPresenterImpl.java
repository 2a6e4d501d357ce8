package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.Goods;

/**
 * List presenter for goods pages that drives a GoodsDetailView; each callback returns at once when
 * no view is attached.
 */
public class GoodsDetailPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsDetailView> implements GoodsSelectView {

    @Override
    public void onItemClick(Goods goods) {
        if(!isViewAttached()) return;
        GoodsDetailView view = getView();
    }

    @Override
    public void showEmptyView() {
        if(!isViewAttached()) return;
        GoodsDetailView view = getView();
    }

    @Override
    public void hideEmptyView() {
        if(!isViewAttached()) return;
    }
}
