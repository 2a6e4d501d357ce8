/*
 * Binds GoodsMgrActivity's root view, tab strip, pager and filter label, and routes clicks on the
 * filter label and the add button to clickGroupFilter and clickAdd through debouncing listeners.
 * unbind clears every bound field and detaches both listeners, and it can run only once.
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

public class GoodsMgrActivity_ViewBinding implements Unbinder {
  private GoodsMgrActivity target;

  /**
   * Kept only so unbind can detach the filter label's listener.
   */
  private View viewFilter;

  /**
   * The add button has no field on the activity, so this reference is the only handle used to
   * detach its listener.
   */
  private View viewAdd;

  @UiThread
  public GoodsMgrActivity_ViewBinding(GoodsMgrActivity target) {
    // Searches the activity's decor view, so every bound id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsMgrActivity_ViewBinding(final GoodsMgrActivity target, View source) {
    this.target = target;

    View view;
    // These three views are bound without listeners; findRequiredView fails with the description
    // if an id is absent.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tabGoods = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'tabGoods'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'clickGroupFilter'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGroupFilter();
      }
    });
    // Only the click is bound here, so the error description names the method and no field.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
    viewAdd = view;
    // Debouncing stops a quick double tap from calling clickAdd twice and opening the publish
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMgrActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and the activity from holding references
    // to each other after unbinding.
    target.root = null;
    target.tabGoods = null;
    target.viewPager = null;
    target.mTvFilter = null;

    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
