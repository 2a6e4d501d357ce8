/*
 * Contract extending BasePresenter for GoodsDetailView2 that pushes goods detail data outward,
 * hands back the fetched detail result, and switches between loading, content, empty, error and
 * retry states.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.result.GetGoodsDetailResult;
import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.Goods;

public interface GoodsDetailInfoView extends BasePresenter<GoodsDetailView2> {

    void showGoodsId(long goodsId);

    void showFavorite(boolean isFavorite);

    void showGoods(Goods goods);

    GetGoodsDetailResult getDetailResult();

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void showContent();

    void showNetworkError();

    void showRetry();
}
