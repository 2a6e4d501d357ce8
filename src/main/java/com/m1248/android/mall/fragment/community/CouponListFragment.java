/*
 * Shows the coupon center in a single column, filtered by keyword and shop name. These come from
 * the arguments or from search and its two setters. loadPage builds its parameter map through
 * putFilters, which a subclass can override to send other filters, then calls the coupon-center
 * API with the caller's token and user id. Row taps and share taps both go through withWechat.
 * withWechat asks the presenter for the shop's wechat info until a non-null value is cached and
 * then reuses it, so onWechatInfoLoaded is where the detail screen opens and where the share link
 * is built.
 */
package com.m1248.android.mall.fragment.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.community.CommunityCouponDetailActivity;
import com.m1248.android.mall.adapter.CommunityShopCouponAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.model.community.Coupon;
import com.m1248.android.mall.mvp.community.CommunityListPresenter;
import com.m1248.android.mall.mvp.community.CommunityListPresenterImpl;
import com.m1248.android.mall.mvp.community.CommunityListView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.widget.ShareHelper;
import com.midatia.common.base.BaseRecyclerAdapter;

import reactive.ApiCall;

import java.util.HashMap;
import java.util.Map;

/**
 * 券中心列表：按商品名 / 商家名搜索。点击打开详情，分享按钮直接分享（都先取公众号信息）
 */
public class CouponListFragment extends BaseRecyclerClientFragment implements CommunityListView<Coupon>, CommunityShopCouponAdapter.CouponClickListener {
    private static final String KEY_KEYWORD = "key_keyword";
    private static final String KEY_SHOP_NAME = "key_shop_name";
    /**
     * Passed with the coupon to loadWechatInfo and compared in onWechatInfoLoaded to choose
     * between the detail screen and sharing.
     */
    private static final int ACTION_DETAIL = 1;
    private static final int ACTION_SHARE = 2;

    private String keyword;
    private String shopName;
    /**
     * Cached shop wechat info, overwritten by every onWechatInfoLoaded call, including one with
     * null.
     */
    private GetCommunityWechatInfoResult.Wechat wechat;

    public static CouponListFragment newInstance(String keyword, String shopName) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        args.putString(KEY_SHOP_NAME, shopName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(KEY_KEYWORD);
            shopName = bundle.getString(KEY_SHOP_NAME);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new CommunityListPresenterImpl<Coupon>();
    }

    /**
     * Keeps the current shop name and reloads with the new keyword.
     */
    public void setKeyword(String keyword) {
        search(keyword, shopName);
    }

    /**
     * Keeps the current keyword; the parameter shadows the field, so the new shop name is what
     * search receives.
     */
    public void setShopName(String shopName) {
        search(keyword, shopName);
    }

    public void search(String keyword, String shopName) {
        this.keyword = keyword;
        this.shopName = shopName;
        // Unattached, only the fields change; the refresh flag is true only when the adapter holds
        // no rows.
        if (isAdded()) {
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    /**
     * Empty filters are left out of the request.
     */
    protected void putFilters(Map<String, String> params) {
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(shopName)) {
            params.put("shopName", shopName);
        }
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Coupon>>> loadPage(ApiService service, int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // putFilters is the hook a subclass changes; CouponListFragment2 replaces keyword and shop
        // name with category and sort.
        putFilters(params);
        return service.getCouponCenter(params, pageNo, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new CommunityShopCouponAdapter(this);
    }

    @Override
    public String getEmptyText() {
        return "暂无相关优惠券~";
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    public void onShareClick(Coupon coupon) {
        withWechat(coupon, ACTION_SHARE);
    }

    @Override
    public void onItemClick(Coupon coupon) {
        withWechat(coupon, ACTION_DETAIL);
    }

    /**
     * The shop's wechat info is loaded once and kept for later clicks.
     */
    private void withWechat(Coupon coupon, int action) {
        // A null reply leaves the cache null, so the next tap asks the presenter again.
        if (wechat == null) {
            ((CommunityListPresenter<Coupon>) presenter).loadWechatInfo(coupon, action);
        } else {
            onWechatInfoLoaded(coupon, action, wechat);
        }
    }

    @Override
    public void onWechatInfoLoaded(Coupon coupon, int action, GetCommunityWechatInfoResult.Wechat wechat) {
        // Stored before branching, so the share branch and later taps see the same value.
        this.wechat = wechat;
        if (action == ACTION_DETAIL) {
            // without wechat info the detail opens with sharing disabled
            CommunityCouponDetailActivity.start(getActivity(), coupon, wechat);
        } else if (wechat != null) {
            // A share tap with null wechat info ends without any action, because this branch
            // requires a non-null value.
            int tenantId = wechat.getTenantId();
            // The community and shop ids come from the current user's shop; the coupon supplies
            // only its product id and its shop's community id.
            int communityId = Application.getCurrentUserResult().getShop().getCommunityId();
            long shopId = Application.getCurrentUserResult().getShop().getId();
            // The tenant id fills both tenantId and tenantShopId, and the product id is turned
            // into a string by concatenation for the coupon parameter.
            String url = String.format("http://h5.mall.example/h5/zone/mall?isPartner=true&tenantId=%d&tenantShopId=%d&communityId=%d&couponShopId=%d&coupon=%s&couponShopCommunityId=%d", tenantId, tenantId, communityId, shopId, coupon.getProductId() + "", coupon.getShopCommunityId());
            // The title joins the shop's wechat name, the coupon title and the amount formatted by
            // MoneyFormatter.formatPlainPrice.
            String title = String.format("%s：%s %s元优惠券", wechat.getName(), coupon.getTitle(), MoneyFormatter.formatPlainPrice(coupon.getAmount()));
            // The callback is an empty subclass, so share results are not handled here.
            new ShareHelper(getActivity(), title, url, "用券购买，省钱就是这么简单", coupon.getMainThumbnail(), new ShareHelper.EmptyShareCallback() {
            }).showShareDialog(6);
        }
    }
}
