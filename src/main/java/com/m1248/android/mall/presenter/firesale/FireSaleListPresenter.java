/*
 * Declares the fire-sale list presenter: page loading is inherited from BaseListPresenter with V2
 * page results, and deleting a single entry is the one addition.
 */
package com.m1248.android.mall.presenter.firesale;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.model.FireSale;

/**
 * Pages the shop's fire sales and removes one of them.
 */
public interface FireSaleListPresenter extends BaseListPresenter<GetBaseListPageResultV2<FireSale>, GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSale>>, FireSaleListView> {

    /**
     * Asks the server to delete the given sale; success reaches the view through onFireSaleRemoved
     * with this same object.
     */
    void removeFireSale(FireSale fireSale);
}
