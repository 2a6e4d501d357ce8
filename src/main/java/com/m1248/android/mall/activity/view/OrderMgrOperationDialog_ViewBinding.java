/*
 * Wires the six menu items of the order operation popup to its click methods by resource id,
 * keeping each view so that unbind can detach its listener. Every item is required, so a layout
 * without one of the ids fails while binding. Each click is routed through ButterKnife's
 * debouncing listener.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class OrderMgrOperationDialog_ViewBinding implements Unbinder {
  private OrderMgrOperationDialog target;

  /**
   * Held only so that unbind can remove the listener set on each item view.
   */
  private View tvAllView;
  private View tvWholesaleProductView;
  private View tvWholesaleInfoView;
  private View tvProxyView;
  private View tvDistributeView;
  private View tvSupplyView;


  @UiThread
  public OrderMgrOperationDialog_ViewBinding(final OrderMgrOperationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'clickAll'");
    tvAllView = view;
    // The debouncing wrapper drops any click that arrives before its re-enable callback runs on
    // the main thread, so a quick double tap calls clickAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wholesale_product, "method 'clickWholesaleProduct'");
    tvWholesaleProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWholesaleProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wholesale_info, "method 'clickWholesaleInfo'");
    tvWholesaleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWholesaleInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proxy, "method 'clickProxy'");
    tvProxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProxy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribute, "method 'clickDistribute'");
    tvDistributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDistribute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supply, "method 'clickSupply'");
    tvSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSupply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a second unbind throws above. Each item then loses its
    // listener, which also releases that anonymous listener's reference to the dialog.
    target = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvWholesaleProductView.setOnClickListener(null);
    tvWholesaleProductView = null;
    tvWholesaleInfoView.setOnClickListener(null);
    tvWholesaleInfoView = null;
    tvProxyView.setOnClickListener(null);
    tvProxyView = null;
    tvDistributeView.setOnClickListener(null);
    tvDistributeView = null;
    tvSupplyView.setOnClickListener(null);
    tvSupplyView = null;
  }
}
