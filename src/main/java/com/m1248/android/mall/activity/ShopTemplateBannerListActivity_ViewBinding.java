/*
 * Binds the image-ad list screen: it fills the three status labels, the banner pager, the two side
 * images and the empty placeholder, then wires the none, banner and two-column rows to clickNone,
 * clickBanner and clickTwo through debounced listeners. The three row views are kept so unbind can
 * detach their listeners after nulling the bound fields; unbind must run at most once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class ShopTemplateBannerListActivity_ViewBinding implements Unbinder {
  private ShopTemplateBannerListActivity target;

  private View viewNone;

  private View viewBanner;

  private View viewTwo;

  @UiThread
  public ShopTemplateBannerListActivity_ViewBinding(ShopTemplateBannerListActivity target) {
    // The decor view is the lookup root, so this works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateBannerListActivity_ViewBinding(final ShopTemplateBannerListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so the
    // layout must contain all of these ids.
    target.mTvUsingNone = Utils.findRequiredViewAsType(source, R.id.tv_using_none, "field 'mTvUsingNone'", TextView.class);
    target.mTvUsingBanner = Utils.findRequiredViewAsType(source, R.id.tv_using_banner, "field 'mTvUsingBanner'", TextView.class);
    target.mTvUsingTwo = Utils.findRequiredViewAsType(source, R.id.tv_using_two, "field 'mTvUsingTwo'", TextView.class);
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mBannerViewPager'", UltraViewPager.class);
    target.mIvTwoLeft = Utils.findRequiredViewAsType(source, R.id.iv_two_left, "field 'mIvTwoLeft'", ImageView.class);
    target.mIvTwoRight = Utils.findRequiredViewAsType(source, R.id.iv_two_right, "field 'mIvTwoRight'", ImageView.class);
    target.emptyBanner = Utils.findRequiredView(source, R.id.empty_banner, "field 'emptyBanner'");
    // The row view is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.rl_ad_none, "method 'clickNone'");
    viewNone = view;
    // Repeated rapid clicks are filtered by the debouncing listener, so one tap does not open the
    // editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad_banner, "method 'clickBanner'");
    viewBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ad_two_column, "method 'clickTwo'");
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTwo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateBannerListActivity target = this.target;
    // A nulled target means bindings were already cleared; calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsingNone = null;
    target.mTvUsingBanner = null;
    target.mTvUsingTwo = null;
    target.mBannerViewPager = null;
    target.mIvTwoLeft = null;
    target.mIvTwoRight = null;
    target.emptyBanner = null;

    // Removing the listeners drops their references to the activity held through the final target.
    viewNone.setOnClickListener(null);
    viewNone = null;
    viewBanner.setOnClickListener(null);
    viewBanner = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
  }
}
