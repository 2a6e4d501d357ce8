/*
 * Fills the upper part of a product detail page: a square image carousel, title, subtitle, current
 * and struck-through market prices, stock, sold count, and two coupon views built from the product
 * and a shop coupon list. Product data and coupons may arrive before the views exist, so both are
 * kept in fields. The viewCreated flag decides whether to render now or wait for initViews, which
 * replays bindData. The coupon views render once both inputs are present, from whichever of
 * bindData or setCoupons comes second.
 */
package com.m1248.android.mall.fragment.community.detail.coupon;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.community.CommunityCouponEarnItemView;
import com.m1248.android.mall.adapter.GoodsThumbnailPagerAdapter;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.presenter.community.CouponDetailPresenter;
import com.m1248.android.mall.presenter.community.CouponDetailPresenterImpl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.community.Coupon;
import com.m1248.android.mall.model.community.ShopCoupon;
import com.tmall.ultraviewpager.UltraViewPager;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.widget.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CommunityCouponDetailTopFragment extends BaseFragment {

    @BindView(R.id.rl_preview)
    View rlPreview;
    @BindView(R.id.banner_view_pager)
    UltraViewPager mViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_org_price)
    TextView mTvOrgPrice;
    @BindView(R.id.tv_award)
    TextView mTvAward;
    @BindView(R.id.tv_kd)
    TextView mTvKD;
    @BindView(R.id.tv_sold_count)
    TextView mTvSoldCount;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.ly_spec_container)
    LinearLayout mLySpecContainer;
    @BindView(R.id.ly_spec)
    View lySpec;
    @BindView(R.id.ly_spec_1)
    View lySpecLine1;
    @BindView(R.id.purposes)
    CommunityCouponEarnItemView purpose;
    @BindView(R.id.earns)
    CommunityCouponEarnItemView earns;
    GoodsThumbnailPagerAdapter bannerAdapter;

    private GetCommunityProductDetailResult productDetail;
    private List<ShopCoupon> coupons;
    /**
     * Set once in initViews; bindData and setCoupons check it together with isAdded so they never
     * touch unbound views.
     */
    private boolean viewCreated;

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    public CouponDetailPresenter newPresenter() {
        return new CouponDetailPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_community_coupon_detail_top;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewPager.disableAutoScroll();
    }

    @Override
    protected void initViews(View view) {
        viewCreated = true;
        // Height equals the screen width while width matches the parent, which gives a square
        // preview area on a full-width screen.
        LinearLayout.LayoutParams preViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) KeyboardUtils.getScreenWidth());
        rlPreview.setLayoutParams(preViewLayout);

        bannerAdapter = new GoodsThumbnailPagerAdapter();
        mViewPager.setAdapter(bannerAdapter);
        // Replays data stored by an earlier bindData call that was made before the views existed.
        if (productDetail != null) {
            bindData(productDetail, null, null);
        }
    }

    public void setPageState(int pageState) {

    }

    public void setCoupons(List<ShopCoupon> coupons) {
        // A null list is stored as empty, so updateCouponViews can still render once product data
        // is present.
        this.coupons = coupons == null ? new ArrayList<ShopCoupon>() : coupons;
        if (isAdded() && viewCreated)
            updateCouponViews();
    }

    private void updateCouponViews() {
        // Renders only with both inputs; a coupon list set before product data waits for bindData.
        if (coupons != null && productDetail != null) {
            earns.setProfitInfo(productDetail, coupons);
            purpose.setCouponInfo(productDetail, coupons);
        }
    }

    public void bindData(GetCommunityProductDetailResult data, Coupon coupon, GetCommunityWechatInfoResult.Wechat wechat) {
        productDetail = data;
        if (!isAdded() || !viewCreated) {
            return;
        }
        // A fresh adapter is made on each call, so new thumbnails replace the old ones instead of
        // being added to them.
        bannerAdapter = new GoodsThumbnailPagerAdapter();
        bannerAdapter.setThumbnails(data.getThumbnailsArray());
        mViewPager.setAdapter(bannerAdapter);
        mViewPager.initIndicator();
        // The indicator dot for the current page uses the orange color and the other dots use
        // gray, each with a 3dp radius.
        mViewPager.getIndicator().setIndicatorPadding((int) KeyboardUtils.dp2px(KeyboardUtils.dp2px(3f))).setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(getResources().getColor(R.color.main_orange)).setNormalColor(getResources().getColor(R.color.gray)).setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics()));
        mViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM).setMargin(0,0,0, (int) KeyboardUtils.dp2px(6));
        mViewPager.getIndicator().build();
        // With two or more images the carousel loops and auto-scrolls at an interval of 2000. With
        // one image or none it stops, so a single image neither wraps nor moves.
        if (bannerAdapter.getCount() > 1) {
            mViewPager.setInfiniteLoop(true);
            mViewPager.setAutoScroll(2000);
        } else {
            mViewPager.setInfiniteLoop(false);
            mViewPager.disableAutoScroll();
        }
        mTvTitle.setText(data.getProductTitle());
        mTvDesc.setText(data.getProductSubTitle());
        // isEmpty treats null and "" alike, so a missing subtitle removes the row instead of
        // leaving a blank line.
        mTvDesc.setVisibility(TextUtils.isEmpty(data.getProductSubTitle()) ? View.GONE : View.VISIBLE);
        // setFlags replaces all paint flags with strike-through and clears anti-aliasing, so the
        // next line turns anti-aliasing back on.
        mTvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOrgPrice.getPaint().setAntiAlias(true);
        mTvOrgPrice.setText(MoneyFormatter.formatPlainPrice(data.getProductMarketPrice()));
        // A market price of 0 or below hides the text, but INVISIBLE keeps its space, so the
        // layout keeps its spacing.
        mTvOrgPrice.setVisibility(data.getProductMarketPrice() > 0 ? View.VISIBLE : View.INVISIBLE);
        lySpec.setVisibility(View.GONE);
        lySpecLine1.setVisibility(View.GONE);
        mTvPrice.setText(MoneyFormatter.formatPlainPrice(data.getProductPrice()));
        mTvStock.setText(getContext().getString(R.string.stock_format, data.getProductStock()));
        mTvSoldCount.setText(getResources().getString(R.string.sold_count_format_2, data.getSoldCount()));
        // Refreshes the coupon views in case setCoupons ran before the product arrived.
        updateCouponViews();
    }

    @OnClick(R.id.ly_spec)
    void clickSpec() {
    }

}
