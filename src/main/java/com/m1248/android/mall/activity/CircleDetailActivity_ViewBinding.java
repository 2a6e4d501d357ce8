/*
 * Connects CircleDetailActivity's annotated fields and click methods to views in its layout, and
 * disconnects them again in unbind. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the activity. It attaches debounced click listeners that call
 * clickOpen and clickDial. unbind undoes all of this and can be called only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private CircleDetailActivity target;

  /**
   * The open and dial views are kept only so unbind can remove their click listeners.
   */
  private View openView;

  private View dialView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found.
   */
  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is missing or has the wrong type. The quoted text names
    // the field or method that needed it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.header = Utils.findRequiredView(source, R.id.top_header, "field 'header'");
    target.mTvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'mTvRequire'", TextView.class);
    // The open view is both a field and a click target, so it is found once and then cast to
    // ImageView separately.
    view = Utils.findRequiredView(source, R.id.open, "field 'mBtnOpen' and method 'clickOpen'");
    target.mBtnOpen = Utils.castView(view, R.id.open, "field 'mBtnOpen'", ImageView.class);
    openView = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling
    // clickOpen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOpen();
      }
    });
    target.mTvKickOut = Utils.findRequiredViewAsType(source, R.id.tv_kick_out, "field 'mTvKickOut'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvOwnType = Utils.findRequiredViewAsType(source, R.id.tv_own_type, "field 'mTvOwnType'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvSupplyCount = Utils.findRequiredViewAsType(source, R.id.tv_supply_count, "field 'mTvSupplyCount'", TextView.class);
    target.mTvChannelCount = Utils.findRequiredViewAsType(source, R.id.tv_channel_count, "field 'mTvChannelCount'", TextView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mBtnOpt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'mBtnOpt'", TextView.class);
    target.mBtnOptLeft = Utils.findRequiredViewAsType(source, R.id.tv_opt_left, "field 'mBtnOptLeft'", TextView.class);
    target.mBtnOptRight = Utils.findRequiredViewAsType(source, R.id.tv_opt_right, "field 'mBtnOptRight'", TextView.class);
    // The dial view has no field; it is looked up only to attach clickDial.
    view = Utils.findRequiredView(source, R.id.iv_dial, "method 'clickDial'");
    dialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.header = null;
    target.mTvRequire = null;
    target.mBtnOpen = null;
    target.mTvKickOut = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvOwnType = null;
    target.mTvMonth = null;
    target.mTvSupplyCount = null;
    target.mTvChannelCount = null;
    target.mTvProductCount = null;
    target.mTvCompanyName = null;
    target.mBtnOpt = null;
    target.mBtnOptLeft = null;
    target.mBtnOptRight = null;

    // Removing the listeners keeps the views from holding a reference to the released activity.
    openView.setOnClickListener(null);
    openView = null;
    dialView.setOnClickListener(null);
    dialView = null;
  }
}
