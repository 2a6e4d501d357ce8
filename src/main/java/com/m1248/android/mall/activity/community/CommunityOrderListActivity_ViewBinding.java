/*
 * Binds CommunityOrderListActivity's tab layout, view pager and search button with ButterKnife,
 * sending search clicks to leftSearch. unbind nulls both view fields and removes the click
 * listener so they no longer refer to the activity.
 */
package com.m1248.android.mall.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CommunityOrderListActivity_ViewBinding implements Unbinder {
  private CommunityOrderListActivity target;

  /**
   * Kept only so that unbind can detach the listener, which captures the activity.
   */
  private View searchLeftButton;

  @UiThread
  public CommunityOrderListActivity_ViewBinding(CommunityOrderListActivity target) {
    // The decor view is the search root, so views anywhere in the window, the toolbar included,
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityOrderListActivity_ViewBinding(final CommunityOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in its message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_search_left, "method 'leftSearch'");
    searchLeftButton = view;
    // The debouncing listener ignores a second tap until the main thread has handled the first.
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
    CommunityOrderListActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    searchLeftButton.setOnClickListener(null);
    searchLeftButton = null;
  }
}
