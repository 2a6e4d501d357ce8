/*
 * Connects SelectSecKillPagerActivity's view pager and tab layout fields to the views in its
 * layout, and sets both fields back to null in unbind.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;

public class SelectSecKillPagerActivity_ViewBinding implements Unbinder {
  private SelectSecKillPagerActivity target;

  @UiThread
  public SelectSecKillPagerActivity_ViewBinding(SelectSecKillPagerActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSecKillPagerActivity_ViewBinding(SelectSecKillPagerActivity target, View source) {
    this.target = target;

    // Throws if a required id is absent or has the wrong view type, so a layout mismatch shows up
    // as soon as binding runs.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSecKillPagerActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
