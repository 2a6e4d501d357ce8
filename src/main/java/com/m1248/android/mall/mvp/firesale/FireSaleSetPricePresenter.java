/*
 * Contract for the fire sale price screen: load a product's fire sale, save a batch, or delete it
 * by product.
 */
package com.m1248.android.mall.mvp.firesale;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.firesale.FireSaleBatch;

public interface FireSaleSetPricePresenter extends BasePresenter<FireSaleSetPriceView> {

    void loadDetail(long productId);

    void submitBatch(FireSaleBatch batch);

    void deleteFireSale(long productId);
}
