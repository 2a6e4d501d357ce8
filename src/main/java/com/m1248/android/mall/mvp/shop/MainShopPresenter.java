package com.m1248.android.mall.mvp.shop;

import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.list.BasePresenter;

public interface MainShopPresenter extends BasePresenter<MainShopView> {

    /**
     * Keeps the user that getShopMode reads; loadUser replaces it with the fresh one.
     */
    void bindUser(GetCurrentUserResult user);

    void loadUser();

    void loadFinance();

    void loadShopMgr();

    void loadSummary();

    void loadShop();

    /**
     * -1 for a partner shop (opens the partner web shop), 1 for an own shop, 0 while no user is
     * bound.
     */
    int getShopMode();
}
