/*
 * Binds the view pager and tab strip of ProxyGoodsPagerActivity to its layout. The constructor
 * finds both views by id and assigns them into the activity's fields, and unbind clears them once.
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

public class ProxyGoodsPagerActivity_ViewBinding implements Unbinder {
  private ProxyGoodsPagerActivity target;

  @UiThread
  public ProxyGoodsPagerActivity_ViewBinding(ProxyGoodsPagerActivity target) {
    // Uses the window decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyGoodsPagerActivity_ViewBinding(ProxyGoodsPagerActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyGoodsPagerActivity target = this.target;
    // The first unbind nulls the target, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTab = null;
  }
}
