/*
 * Routes taps on the three menu views of MarketSupplyActivity to its click methods, through
 * debouncing listeners that drop rapid repeat taps. Views are searched under the window's decor
 * view unless a root is given, and each required id must exist. unbind detaches all three
 * listeners and throws if it runs a second time.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class MarketSupplyActivity_ViewBinding implements Unbinder {
  private MarketSupplyActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View viewWholesale;

  private View viewDistribute;

  private View viewFiresale;

  @UiThread
  public MarketSupplyActivity_ViewBinding(MarketSupplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSupplyActivity_ViewBinding(final MarketSupplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wholesale, "method 'clickWholesale'");
    viewWholesale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWholesale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribute, "method 'clickDistribute'");
    viewDistribute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDistribute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_firesale, "method 'clickFiresale'");
    viewFiresale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFiresale();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the target reference is cleared here, because no view fields are bound into the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewWholesale.setOnClickListener(null);
    viewWholesale = null;
    viewDistribute.setOnClickListener(null);
    viewDistribute = null;
    viewFiresale.setOnClickListener(null);
    viewFiresale = null;
  }
}
