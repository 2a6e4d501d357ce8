/*
 * Connects each of the sixteen view fields of the top fragment to its view in the inflated layout,
 * and routes clicks on the spec row to clickSpec. Every lookup uses a required-view helper, which
 * throws with the quoted field description if a view is missing or has another class. unbind
 * reverses the constructor: it nulls every field, detaches the click listener and clears the
 * target, after which the binding can't be used again.
 */
package com.m1248.android.mall.fragment.community.detail.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.community.CommunityCouponEarnItemView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class CommunityCouponDetailTopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind checks it to reject a second call.
   */
  private CommunityCouponDetailTopFragment target;

  /**
   * Held apart from target.lySpec so that unbind can still remove the listener after the
   * fragment's field has been nulled.
   */
  private View lySpecView;

  @UiThread
  public CommunityCouponDetailTopFragment_ViewBinding(final CommunityCouponDetailTopFragment target,
      View source) {
    this.target = target;

    target.rlPreview = Utils.findRequiredView(source, R.id.rl_preview, "field 'rlPreview'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'mViewPager'", UltraViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'mTvOrgPrice'", TextView.class);
    target.mTvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'mTvAward'", TextView.class);
    target.mTvKD = Utils.findRequiredViewAsType(source, R.id.tv_kd, "field 'mTvKD'", TextView.class);
    target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'mTvSoldCount'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mLySpecContainer = Utils.findRequiredViewAsType(source, R.id.ly_spec_container, "field 'mLySpecContainer'", LinearLayout.class);
    // The description names both the field and the method because this one view serves both
    // bindings.
    View view = Utils.findRequiredView(source, R.id.ly_spec, "field 'lySpec' and method 'clickSpec'");
    target.lySpec = view;
    lySpecView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls clickSpec only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it; the call reaches the fragment
        // directly, not through this binding's own field.
        target.clickSpec();
      }
    });
    target.lySpecLine1 = Utils.findRequiredView(source, R.id.ly_spec_1, "field 'lySpecLine1'");
    target.purpose = Utils.findRequiredViewAsType(source, R.id.purposes, "field 'purpose'", CommunityCouponEarnItemView.class);
    target.earns = Utils.findRequiredViewAsType(source, R.id.earns, "field 'earns'", CommunityCouponEarnItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCouponDetailTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPreview = null;
    target.mViewPager = null;
    target.indicator = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvOrgPrice = null;
    target.mTvAward = null;
    target.mTvKD = null;
    target.mTvSoldCount = null;
    target.mTvStock = null;
    target.mLySpecContainer = null;
    target.lySpec = null;
    target.lySpecLine1 = null;
    target.purpose = null;
    target.earns = null;

    // Without this the view would keep a listener that points back at the fragment after unbind.
    lySpecView.setOnClickListener(null);
    lySpecView = null;
  }
}
