/*
 * Callbacks the community detail presenter uses to show a product's detail and the coupons of its
 * shop.
 */
package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.community.ShopCoupon;

import java.util.List;

public interface DetailView extends BaseView {

    void showProductDetail(GetCommunityProductDetailResult result);

    void showShopCoupons(List<ShopCoupon> shopCoupons);
}
