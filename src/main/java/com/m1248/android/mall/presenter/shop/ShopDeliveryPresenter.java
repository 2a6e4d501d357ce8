package com.m1248.android.mall.presenter.shop;

import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.base.list.BasePresenter;

public interface ShopDeliveryPresenter extends BasePresenter<ShopDeliveryView> {

    /**
     * With requestFromServer false, a loading state is not shown; the config is requested either
     * way.
     */
    void loadShopConfig(boolean requestFromServer);

    void submitShopConfig(GetCommunityShopConfigResult config);
}
