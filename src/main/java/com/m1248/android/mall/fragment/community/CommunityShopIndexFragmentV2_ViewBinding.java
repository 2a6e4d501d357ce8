/*
 * Connects a CommunityShopIndexFragmentV2 to the views of its inflated layout and routes taps on
 * those views to the fragment's click methods. The constructor looks up each view by id in source
 * and stores it in the matching fragment field. For clickable views it also keeps a private
 * reference here and attaches a DebouncingOnClickListener that calls the fragment. unbind reverses
 * all of this: it empties the fragment fields, then detaches and drops every stored listener view.
 * It may run only once per binding, because it clears target first and a second call throws.
 */
package com.m1248.android.mall.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;
import com.zhouwei.mzbanner.MZBannerView;

public class CommunityShopIndexFragmentV2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until the first unbind, and unbind
   * uses it as its once-only guard.
   */
  private CommunityShopIndexFragmentV2 target;

  /**
   * These references exist only so unbind can detach the click listeners. Several of them, such as
   * the withdraw, coupon, groupon, seckill and both search views, have no fragment field, so this
   * is the only place they are held.
   */
  private View batchShareView;
  private View sortRecommendView;
  private View sortProfitAmountView;
  private View sortCreateTimeView;
  private View withdrawView;
  private View couponView;
  private View grouponView;
  private View seckillView;
  private View rightSearchView;
  private View searchView;

  @UiThread
  public CommunityShopIndexFragmentV2_ViewBinding(final CommunityShopIndexFragmentV2 target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener, so the same view can go to the
    // field, to the stored reference and to setOnClickListener.
    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // and the quoted description names the failing binding in the message. A layout change
    // therefore fails here at bind time, not later in the fragment.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager_2, "field 'mViewPager2'", ViewPager.class);
    target.mTabLayout2 = Utils.findRequiredViewAsType(source, R.id.tab_layout_2, "field 'mTabLayout2'", SlidingTabLayout.class);
    target.mViewPager3 = Utils.findRequiredViewAsType(source, R.id.view_pager_3, "field 'mViewPager3'", ViewPager.class);
    target.mTabLayout3 = Utils.findRequiredViewAsType(source, R.id.tab_layout_3, "field 'mTabLayout3'", SlidingTabLayout.class);
    target.mRlBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBannerContainer'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", MZBannerView.class);
    // The batch share view is stored as a plain View with no cast, so the fragment field only
    // needs View methods.
    view = Utils.findRequiredView(source, R.id.iv_batch_share, "field 'mIvBatchShare' and method 'clickBatchShare'");
    target.mIvBatchShare = view;
    batchShareView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls
    // clickBatchShare only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBatchShare();
      }
    });
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.indicatorCoupon = Utils.findRequiredView(source, R.id.indicator_coupon, "field 'indicatorCoupon'");
    target.mTvGroupon = Utils.findRequiredViewAsType(source, R.id.tv_groupon, "field 'mTvGroupon'", TextView.class);
    target.indicatorGroupon = Utils.findRequiredView(source, R.id.indicator_groupon, "field 'indicatorGroupon'");
    target.mTvSeckill = Utils.findRequiredViewAsType(source, R.id.tv_seckill, "field 'mTvSeckill'", TextView.class);
    target.indicatorSeckill = Utils.findRequiredView(source, R.id.indicator_seckill, "field 'indicatorSeckill'");
    view = Utils.findRequiredView(source, R.id.tv_sort_recommend, "field 'mTvSortRecommend' and method 'clickSortRecommend'");
    // This view serves both a field and a click method, so it is looked up once and then cast; the
    // description given to castView names only the field.
    target.mTvSortRecommend = Utils.castView(view, R.id.tv_sort_recommend, "field 'mTvSortRecommend'", TextView.class);
    sortRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSortRecommend();
      }
    });
    // The method name is spelled as it stands on the fragment (clickSortProfiltAmount), and this
    // call must match that spelling.
    view = Utils.findRequiredView(source, R.id.tv_sort_profit_amount, "field 'mTvSortProfitAmount' and method 'clickSortProfiltAmount'");
    target.mTvSortProfitAmount = Utils.castView(view, R.id.tv_sort_profit_amount, "field 'mTvSortProfitAmount'", TextView.class);
    sortProfitAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSortProfiltAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_create_time, "field 'mTvSortCreateTime' and method 'clickSortCreatTime'");
    target.mTvSortCreateTime = Utils.castView(view, R.id.tv_sort_create_time, "field 'mTvSortCreateTime'", TextView.class);
    sortCreateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSortCreatTime();
      }
    });
    target.lySort = Utils.findRequiredView(source, R.id.ly_coupon_sort, "field 'lySort'");
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'mTvWelcome'", TextView.class);
    target.mTvTodayPredictEarn = Utils.findRequiredViewAsType(source, R.id.tv_today_predict_earn, "field 'mTvTodayPredictEarn'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
    // This is a method-only binding: the withdraw view is not stored on the fragment, only here,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'clickWithdraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWithdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_coupon, "method 'clickCoupon'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_groupon, "method 'clickGroupon'");
    grouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGroupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_seckill, "method 'clickSeckill'");
    seckillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSeckill();
      }
    });
    // iv_right and iv_search both call clickSearch. Each one still gets its own stored reference,
    // because unbind has to detach both listeners.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'clickSearch'");
    rightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityShopIndexFragmentV2 target = this.target;
    // Guards against a second unbind; without it the listener views below would already be null
    // and would fail with a less clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a call made during or after this unbind hits the
    // guard above.
    this.target = null;

    // Emptying the fragment's view fields stops the fragment from keeping detached views alive
    // after its view is destroyed.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mViewPager2 = null;
    target.mTabLayout2 = null;
    target.mViewPager3 = null;
    target.mTabLayout3 = null;
    target.mRlBannerContainer = null;
    target.mBanner = null;
    target.mIvBatchShare = null;
    target.mTvCoupon = null;
    target.indicatorCoupon = null;
    target.mTvGroupon = null;
    target.indicatorGroupon = null;
    target.mTvSeckill = null;
    target.indicatorSeckill = null;
    target.mTvSortRecommend = null;
    target.mTvSortProfitAmount = null;
    target.mTvSortCreateTime = null;
    target.lySort = null;
    target.mIvLogo = null;
    target.mTvWelcome = null;
    target.mTvTodayPredictEarn = null;
    target.mTvTotalAmount = null;
    target.mTvWallet = null;

    // Each listener captures target, so detaching it breaks the link from the view back to the
    // fragment. The field is then dropped so this binding stops holding the view.
    batchShareView.setOnClickListener(null);
    batchShareView = null;
    sortRecommendView.setOnClickListener(null);
    sortRecommendView = null;
    sortProfitAmountView.setOnClickListener(null);
    sortProfitAmountView = null;
    sortCreateTimeView.setOnClickListener(null);
    sortCreateTimeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    grouponView.setOnClickListener(null);
    grouponView = null;
    seckillView.setOnClickListener(null);
    seckillView = null;
    rightSearchView.setOnClickListener(null);
    rightSearchView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
