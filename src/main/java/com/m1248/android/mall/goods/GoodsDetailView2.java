/*
 * Callbacks a goods detail screen gives its presenter: showing the loaded detail, showing changed
 * flags or status on a Goods, removing it, clearing special marks and displaying a generated
 * poster file.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.result.GetGoodsDetailResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.Goods;

import java.io.File;

public interface GoodsDetailView2 extends BaseView {
    void showGoodsDetail(GetGoodsDetailResult goodsDetailResult);
    void updateWholesaleGoods(Goods goods);
    void updateConsignmentGoods(Goods goods);
    void updateVipGoods(Goods goods);
    void updateSoldOutGoods(Goods goods);
    void removeGoods(Goods goods);
    void updatePutawayGoods(Goods goods);
    void clearSpecialStatus();
    void showPoster(File qrImage);
}
