/*
 * Connects an OrderListSimpleActivity to its layout: the constructor finds the tab layout, view
 * pager and root view by id, stores them in the activity's fields, and wires the left search area
 * so a click calls leftSearch. unbind reverses this by clearing those fields and the click
 * listener, and it may run only once per binding.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class OrderListSimpleActivity_ViewBinding implements Unbinder {
  private OrderListSimpleActivity target;

  private View leftSearchView;

  @UiThread
  public OrderListSimpleActivity_ViewBinding(OrderListSimpleActivity target) {
    // With no root given, lookups search the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListSimpleActivity_ViewBinding(final OrderListSimpleActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The view is kept in a field so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_search_left, "method 'leftSearch'");
    leftSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListSimpleActivity target = this.target;
    // Nulling target before the fields are cleared makes a second unbind call fail here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
    target.root = null;

    leftSearchView.setOnClickListener(null);
    leftSearchView = null;
  }
}
