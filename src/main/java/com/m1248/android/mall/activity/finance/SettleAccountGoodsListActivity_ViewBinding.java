/*
 * Binds SettleAccountGoodsListActivity's tab layout and view pager to the views with matching ids
 * and clears both references on unbind. The one-argument constructor searches the window's decor
 * view; the two-argument one searches any given root.
 */
package com.m1248.android.mall.activity.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;

public class SettleAccountGoodsListActivity_ViewBinding implements Unbinder {
  private SettleAccountGoodsListActivity target;

  @UiThread
  public SettleAccountGoodsListActivity_ViewBinding(SettleAccountGoodsListActivity target) {
    // Looks up views in the whole window, so the activity's content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleAccountGoodsListActivity_ViewBinding(SettleAccountGoodsListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time rather than later with a null field.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleAccountGoodsListActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this binding no longer keeps the activity reachable.
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
