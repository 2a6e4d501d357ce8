/*
 * Connects WholesalePublishActivity's tab layout and view pager fields to its layout and wires the
 * submit view to clickSubmit. The submit view has no matching activity field, so it is kept only
 * here, so that unbind can remove its listener.
 */
package com.m1248.android.mall.activity.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;

public class WholesalePublishActivity_ViewBinding implements Unbinder {
  private WholesalePublishActivity target;

  private View view2131298022;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public WholesalePublishActivity_ViewBinding(WholesalePublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesalePublishActivity_ViewBinding(final WholesalePublishActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The submit view is looked up only for its click handler; a missing id fails here, with a
    // message naming clickSubmit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    view2131298022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  /**
   * A second call throws; clearing the fields and the click listener drops the references back to
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    WholesalePublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;

    view2131298022.setOnClickListener(null);
    view2131298022 = null;
  }
}
