/*
 * Shows a coupon's product detail split across a top and a bottom fragment inside a drag layout,
 * and shares that coupon. The coupon and the share info arrive as parcelables through start. init
 * adds both fragments, listens for page changes and calls refresh(true). requestData asks the
 * presenter for the product detail and the shop's coupons. The presenter answers through
 * showProductDetail, which feeds both fragments, and showShopCoupons, which feeds only the top
 * one. Sharing uses only the intent data, so it does not wait for those loads.
 */
package com.m1248.android.mall.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.community.DetailPresenter;
import com.m1248.android.mall.mvp.community.DetailPresenterImpl;
import com.m1248.android.mall.mvp.community.DetailView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.fragment.community.detail.coupon.CommunityCouponDetailBottomFragment;
import com.m1248.android.mall.fragment.community.detail.coupon.CommunityCouponDetailTopFragment;
import com.m1248.android.mall.model.community.Coupon;
import com.m1248.android.mall.model.community.ShopCoupon;
import com.m1248.android.mall.widget.ShareHelper;
import com.m1248.android.mall.widget.pullnext.DragLayout;

import java.util.List;

public class CommunityCouponDetailActivity extends MBaseActivity implements DetailView {
    private static final String KEY_COUPON = "key_coupon";
    private static final String KEY_WECHAT = "key_wechat";
    @BindView(R.id.drag_layout)
    DragLayout mDragLayout;
    private CommunityCouponDetailTopFragment topFragment;
    private CommunityCouponDetailBottomFragment bottomFragment;
    /**
     * Taken from the intent and never reassigned. requestData and the share path both read it.
     */
    private Coupon coupon;
    private GetCommunityWechatInfoResult.Wechat wechat;

    @NonNull
    public DetailPresenter createCouponDetailPresenter() {
        return new DetailPresenterImpl();
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return createCouponDetailPresenter();
    }

    public static void start(Context context, Coupon coupon, GetCommunityWechatInfoResult.Wechat wechat) {
        Intent intent = new Intent(context, CommunityCouponDetailActivity.class);
        intent.putExtra(KEY_COUPON, coupon);
        intent.putExtra(KEY_WECHAT, wechat);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("详情");
        coupon = getIntent().getParcelableExtra(KEY_COUPON);
        wechat = getIntent().getParcelableExtra(KEY_WECHAT);
        topFragment = new CommunityCouponDetailTopFragment();
        bottomFragment = new CommunityCouponDetailBottomFragment();
        // Both fragments are added in a single transaction so they attach together before the
        // presenter's results come back.
        getSupportFragmentManager().beginTransaction().add(R.id.top, topFragment).add(R.id.bottom, bottomFragment).commit();
        // Moving to the next page sets state 1 on both fragments. Moving back resets only the
        // bottom fragment to 0, so the top fragment keeps state 1.
        mDragLayout.setNextPageListener(new DragLayout.NextPageListener() {
            @Override
            public void onNextPage() {
                if (topFragment != null) {
                    topFragment.setPageState(1);
                }
                if (bottomFragment != null) {
                    bottomFragment.setPageState(1);
                }
            }

            @Override
            public void onPreviousPage() {
                if (bottomFragment != null) {
                    bottomFragment.setPageState(0);
                }
            }
        });
        refresh(true);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void requestData(int pageNo, boolean clearDates, boolean showDialog) {
        // The base request runs first, then both presenter loads. coupon is dereferenced here, so
        // the activity must be started with a coupon extra.
        super.requestData(pageNo, clearDates, showDialog);
        ((DetailPresenter) presenter).loadProductDetail(clearDates, coupon.getCommunityProductId());
        ((DetailPresenter) presenter).loadShopCoupons(coupon);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_community_coupon_detail;
    }

    @Override
    public void showProductDetail(GetCommunityProductDetailResult productDetailInfo) {
        // The same detail result, coupon and share info go to both fragments. Each fragment
        // decides what it shows from them.
        topFragment.bindData(productDetailInfo, coupon, wechat);
        bottomFragment.bindData(productDetailInfo, coupon, wechat);
    }

    @Override
    public void showShopCoupons(List<ShopCoupon> shopCoupons) {
        topFragment.setCoupons(shopCoupons);
    }

    @OnClick(2131296392)
    void clickShare() {
        // A missing coupon or missing share info from the intent makes the click do nothing.
        if (coupon == null || wechat == null) {
            return;
        }
        shareCoupon(coupon, wechat);
    }

    /**
     * Builds the same title and share text as the batch screen, but the link carries this coupon's
     * single product id.
     */
    private void shareCoupon(final Coupon coupon, GetCommunityWechatInfoResult.Wechat wechat) {
        String url = buildShareUrl(coupon, wechat);
        String title = String.format("%s：%s %s元优惠券", wechat.getName(), coupon.getTitle(), MoneyFormatter.formatPlainPrice(coupon.getAmount()));
        ShareHelper shareDialog = new ShareHelper(CommunityCouponDetailActivity.this, title, url, "用券购买，省钱就是这么简单", coupon.getMainThumbnail(), new ShareHelper.EmptyShareCallback() {
        });
        shareDialog.showShareDialog(6);
    }

    @NonNull
    private String buildShareUrl(Coupon coupon, GetCommunityWechatInfoResult.Wechat wechat) {
        int tenantId = wechat.getTenantId();
        int communityId = Application.getCurrentUserResult().getShop().getCommunityId();
        long shopId = Application.getCurrentUserResult().getShop().getId();
        // tenantId fills both tenant slots. The product id is turned into a string with "" to fill
        // the %s slot. The community and shop ids come from the current user's shop, which must
        // exist.
        return String.format("http://h5.mall.example/h5/zone/mall?isPartner=true&tenantId=%d&tenantShopId=%d&communityId=%d&couponShopId=%d&coupon=%s&couponShopCommunityId=%d", tenantId, tenantId, communityId, shopId, coupon.getProductId() + "", coupon.getShopCommunityId());
    }
}
