/*
 * Assigns the fragment's fifteen view fields from the inflated layout and attaches one debounced
 * click listener to the spec row, which calls clickSpec. The constructor runs on the UI thread
 * after inflation. unbind nulls every field, detaches that listener and may run only once.
 */
package com.m1248.android.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.tmall.ultraviewpager.UltraViewPager;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class GoodsDetailBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind. A second call sees null and throws.
   */
  private GoodsDetailBaseInfoFragment target;

  /**
   * The spec row is kept separately so its listener can still be removed after the fragment's
   * lySpec field has been nulled.
   */
  private View lySpecView;

  @UiThread
  public GoodsDetailBaseInfoFragment_ViewBinding(final GoodsDetailBaseInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // The field is a plain View, so no type check is made. A missing id throws, and the message
    // includes the quoted description.
    target.rlPreview = Utils.findRequiredView(source, R.id.rl_preview, "field 'rlPreview'");
    // Checks that the view is an UltraViewPager, which the fragment uses for its carousel and
    // indicator.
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
    // One lookup both fills lySpec and receives the listener. No cast is needed because the
    // field's type is View.
    view = Utils.findRequiredView(source, R.id.ly_spec, "field 'lySpec' and method 'clickSpec'");
    target.lySpec = view;
    lySpecView = view;
    // Debounced, so rapid repeated taps on the spec row are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpec();
      }
    });
    target.lySpecLine1 = Utils.findRequiredView(source, R.id.ly_spec_1, "field 'lySpecLine1'");
    target.lySpecLine2 = Utils.findRequiredView(source, R.id.ly_spec_2, "field 'lySpecLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailBaseInfoFragment target = this.target;
    // A second unbind throws instead of clearing the bindings again.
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
    target.lySpecLine2 = null;

    // Uses the saved reference because target.lySpec is already null at this point.
    lySpecView.setOnClickListener(null);
    lySpecView = null;
  }
}
