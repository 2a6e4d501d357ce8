package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.list.BasePresenter;

/**
 * 社区店首页：轮播图、优惠券分类、店铺信息
 */
public interface ShopIndexPresenter extends BasePresenter<ShopIndexView> {

    /**
     * The user known before the request; kept when the shop info request fails.
     */
    void setCurrentUser(GetCurrentUserResult user);

    void requestBanners();

    void requestCouponCategories();

    void requestShopInfo();
}
