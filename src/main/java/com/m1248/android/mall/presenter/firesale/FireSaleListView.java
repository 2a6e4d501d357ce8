/*
 * View contract for the fire-sale list that reuses the generic page binding.
 */
package com.m1248.android.mall.presenter.firesale;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.mall.model.FireSale;

public interface FireSaleListView extends BaseListView<GetBaseListPageResultV2<FireSale>, GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSale>>> {

    /**
     * Called once the server has confirmed the delete, with the sale the presenter was given.
     */
    void onFireSaleRemoved(FireSale fireSale);
}
