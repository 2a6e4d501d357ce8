package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.CommunityProduct;

/**
 * Pages the products a supplier offers in one circle and removes them.
 */
public interface CircleProductListPresenter extends BaseListPresenter<GetBaseListPageResultV2<CommunityProduct>, GetBaseListResultClientResponse<GetBaseListPageResultV2<CommunityProduct>>, CircleProductListView> {

    /**
     * type 0 is distribution, 1 wholesale supply.
     */
    void removeProduct(int type, CommunityProduct product);

    void stopSupply(int type, CommunityProduct product);
}
