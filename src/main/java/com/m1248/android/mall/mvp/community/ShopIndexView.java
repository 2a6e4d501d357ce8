/*
 * Callbacks for the community shop home page: banners, where null means the request failed, coupon
 * categories, and the user and shop info.
 */
package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.community.Banner;
import com.m1248.android.mall.model.community.CouponCategory;

import java.util.List;

public interface ShopIndexView extends BaseView {

    void showBanners(List<Banner> banners);

    void showCouponCategories(List<CouponCategory> list);

    void showUserInfo(GetCurrentUserResult result);
}
