/*
 * Callbacks for the main shop page: user, finance, shop management and store summary results, plus
 * onShopLoaded, which gets the shop and a null logo URL when there is no shop.
 */
package com.m1248.android.mall.mvp.shop;

import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.api.result.GetFinanceInfoResult;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.api.result.GetStoreDataTotalSummaryResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.shop.Shop;

public interface MainShopView extends BaseView {

    void showCurrentUser(GetCurrentUserResult result);

    void showFinanceInfo(GetFinanceInfoResult result);

    void onShopMgrLoaded(GetShopMgrResult shopMgrResult);

    void showStoreSummary(GetStoreDataTotalSummaryResult result);

    void onShopLoaded(Shop shop, String logoUrl);

    void onCountUpdated(int count);
}
