/*
 * Defines the screen contract for a paged coupon list that also shows banners and receives a
 * shop's WeChat info for a chosen action. Its paging types are bound to coupon pages wrapped in
 * the client list response.
 */
package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.mall.model.community.Banner;
import com.m1248.android.mall.model.community.Coupon;

import java.util.List;

import rx.Observable;

public interface BatchShareView extends BaseListView<GetBaseListPageResultV2<Coupon>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Coupon>>> {

    /**
     * The implementing view builds the page request itself, from the service it is handed and the
     * given page number and size.
     */
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Coupon>>> requestCoupons(ApiService apiService, int pageNo, int pageSize);

    void showBanners(List<Banner> banners);

    /**
     * wechat is null when the request failed or the shop has none.
     */
    void onWechatInfoLoaded(int action, GetCommunityWechatInfoResult.Wechat wechat);
}
