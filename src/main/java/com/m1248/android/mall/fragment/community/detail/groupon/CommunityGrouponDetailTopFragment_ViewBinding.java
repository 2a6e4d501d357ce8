/*
 * Connects the top fragment's fifteen view fields to the inflated layout and routes taps on the
 * rule view to clickRule. The constructor runs once per inflated view. unbind undoes both the
 * fields and the listener and must not be called twice.
 */
package com.m1248.android.mall.fragment.community.detail.groupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.CountDownTimerView;

public class CommunityGrouponDetailTopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the code uses that null as the marker that unbinding has already
   * happened.
   */
  private CommunityGrouponDetailTopFragment fragment;

  /**
   * Holds the rule view so that unbind can remove its listener later; no field on the fragment
   * refers to it.
   */
  private View ruleView;

  /**
   * Each lookup fails at once if its id is missing from the layout or, where a type is given, if
   * the view has a different class.
   */
  @UiThread
  public CommunityGrouponDetailTopFragment_ViewBinding(final CommunityGrouponDetailTopFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvPreview'", ImageView.class);
    fragment.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    fragment.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    fragment.timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timer'", CountDownTimerView.class);
    fragment.mTvLimitMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_member_count, "field 'mTvLimitMemberCount'", TextView.class);
    fragment.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    fragment.mTvEarnPrice = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'mTvEarnPrice'", TextView.class);
    fragment.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'mTvSoldCount'", TextView.class);
    fragment.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // Bound as a plain View because the fragment declares this field as View.
    fragment.otherContianer = Utils.findRequiredView(source, R.id.ly_other_container, "field 'otherContianer'");
    fragment.otherItemContainer = Utils.findRequiredViewAsType(source, R.id.ly_other_item_container, "field 'otherItemContainer'", LinearLayout.class);
    fragment.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    fragment.mTvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'mTvOrgPrice'", TextView.class);
    fragment.earnLb = Utils.findRequiredViewAsType(source, R.id.tv_earn_price_lb, "field 'earnLb'", TextView.class);
    fragment.mTvPurposePrice = Utils.findRequiredViewAsType(source, R.id.tv_purpose_value, "field 'mTvPurposePrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'clickRule'");
    ruleView = view;
    // A debouncing listener drops rapid repeat taps, so the rule page does not open several times
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.clickRule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityGrouponDetailTopFragment fragment = this.fragment;
    // Guards against a double unbind, which would otherwise hit a null ruleView further down.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Clearing every field leaves the fragment holding no views from the destroyed layout.
    fragment.mIvPreview = null;
    fragment.mTvTitle = null;
    fragment.mTvDesc = null;
    fragment.timer = null;
    fragment.mTvLimitMemberCount = null;
    fragment.mTvPrice = null;
    fragment.mTvEarnPrice = null;
    fragment.mTvSoldCount = null;
    fragment.mTvTip = null;
    fragment.otherContianer = null;
    fragment.otherItemContainer = null;
    fragment.mTvMore = null;
    fragment.mTvOrgPrice = null;
    fragment.earnLb = null;
    fragment.mTvPurposePrice = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // listener's captured reference.
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
