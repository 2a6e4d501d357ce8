/*
 * Presenter contract for consigning one goods item with a chosen list of SKU specs, reporting to
 * GoodsConsignmentView.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SKUSpecs;

import java.util.List;

public interface GoodsConsignmentPresenter extends BasePresenter<GoodsConsignmentView> {

    void consignGoods(Goods goods, List<SKUSpecs> skuSpecsList);
}
