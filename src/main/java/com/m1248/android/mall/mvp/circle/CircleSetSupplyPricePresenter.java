/*
 * Presenter contract for one product's supply price screen. It loads the edit data, saves SKU
 * prices, and removes the product or stops its supply, the last two keyed by community product id
 * alone.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.circle.CircleBatchSku;
import com.m1248.android.model.circle.CircleDistributeSku;

import java.util.List;

/**
 * type 0 is distribution, type 1 is wholesale supply.
 */
public interface CircleSetSupplyPricePresenter extends BasePresenter<CircleSetSupplyPriceView> {

    void requestProductEdit(int type, long productId, int communityProductId, int circleId);

    void submitSupplyPrice(int type, int circleId, long productId, List<CircleDistributeSku> distributeSkus, List<CircleBatchSku> batchSkus);

    void removeProduct(int type, int communityProductId);

    void stopSupply(int type, int communityProductId);
}
