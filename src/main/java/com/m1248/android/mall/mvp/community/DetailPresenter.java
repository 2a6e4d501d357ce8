package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.community.Coupon;

/**
 * Detail of a community product (coupon, groupon or seckill) and the coupons of its shop.
 */
public interface DetailPresenter extends BasePresenter<DetailView> {

    /**
     * refresh shows the loading view first.
     */
    void loadProductDetail(boolean refresh, int communityProductId);

    void loadShopCoupons(Coupon coupon);
}
