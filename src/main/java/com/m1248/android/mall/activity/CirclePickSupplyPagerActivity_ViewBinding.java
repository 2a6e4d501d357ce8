/*
 * Connects CirclePickSupplyPagerActivity's bound fields to views under the given root, wires the
 * submit and search clicks, and undoes both in unbind. Each required lookup throws if the id is
 * absent or of the wrong type, naming the field or method in the message. Clicks go through
 * ButterKnife's debouncing listener, so repeated taps in quick succession reach clickSubmit or
 * clickSearch once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;

public class CirclePickSupplyPagerActivity_ViewBinding implements Unbinder {
  private CirclePickSupplyPagerActivity target;

  private View viewBtnSubmit;

  private View viewTvSearch;

  @UiThread
  public CirclePickSupplyPagerActivity_ViewBinding(CirclePickSupplyPagerActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePickSupplyPagerActivity_ViewBinding(final CirclePickSupplyPagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayoutLeft = Utils.findRequiredViewAsType(source, R.id.tab_layout_left, "field 'mTabLayoutLeft'", SlidingTabLayout.class);
    target.mViewPagerLeft = Utils.findRequiredViewAsType(source, R.id.view_pager_left, "field 'mViewPagerLeft'", ViewPager.class);
    target.mTabLayoutRight = Utils.findRequiredViewAsType(source, R.id.tab_layout_right, "field 'mTabLayoutRight'", SlidingTabLayout.class);
    target.mViewPagerRight = Utils.findRequiredViewAsType(source, R.id.view_pager_right, "field 'mViewPagerRight'", ViewPager.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mIvClearInput = Utils.findRequiredViewAsType(source, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mTvSubmit' and method 'clickSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
    // The view is kept here so unbind can remove its listener after the target's fields are
    // cleared.
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePickSupplyPagerActivity target = this.target;
    // A second unbind fails fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutLeft = null;
    target.mViewPagerLeft = null;
    target.mTabLayoutRight = null;
    target.mViewPagerRight = null;
    target.mEtInput = null;
    target.mIvClearInput = null;
    target.mTvSubmit = null;

    // The anonymous click handlers capture the target, so removing them stops the views from
    // holding on to the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
