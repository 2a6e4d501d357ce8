/*
 * Binds the pager, tab strip and count views of CircleApplyListActivity by id, and wires the apply
 * view's clicks to clickApply. unbind nulls the fields and detaches the click listener.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;

public class CircleApplyListActivity_ViewBinding implements Unbinder {
  private CircleApplyListActivity target;

  private View viewApply;

  @UiThread
  public CircleApplyListActivity_ViewBinding(CircleApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleApplyListActivity_ViewBinding(final CircleApplyListActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'clickApply'");
    // The apply view is also kept in a field of its own, so unbind can remove its listener after
    // the target reference is gone.
    viewApply = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap opens the market screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTvCount = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
