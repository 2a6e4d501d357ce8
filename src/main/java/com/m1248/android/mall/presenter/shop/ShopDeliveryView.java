/*
 * View contract that receives the loaded shop config and a signal once a save has succeeded.
 */
package com.m1248.android.mall.presenter.shop;

import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.base.list.BaseView;

public interface ShopDeliveryView extends BaseView {

    void onShopConfigLoaded(GetCommunityShopConfigResult result);

    void onSubmitSucceeded();
}
