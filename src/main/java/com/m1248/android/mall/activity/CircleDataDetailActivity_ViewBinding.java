/*
 * Connects the seven TextView fields of CircleDataDetailActivity to their views by id, and clears
 * those fields again in unbind. The one-argument constructor searches from the window's decor
 * view. unbind can run only once per binding.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleDataDetailActivity_ViewBinding implements Unbinder {
  private CircleDataDetailActivity target;

  @UiThread
  public CircleDataDetailActivity_ViewBinding(CircleDataDetailActivity target) {
    // Searches from the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDataDetailActivity_ViewBinding(CircleDataDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view is not a TextView, so a broken layout is caught at bind time rather than at the first
    // setText.
    target.mTvSupplyCount = Utils.findRequiredViewAsType(source, R.id.tv_supply_count, "field 'mTvSupplyCount'", TextView.class);
    target.mTvChannelCount = Utils.findRequiredViewAsType(source, R.id.tv_channel_count, "field 'mTvChannelCount'", TextView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
    target.mTvWholesaleFee = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_fee, "field 'mTvWholesaleFee'", TextView.class);
    target.mTvDistributeFee = Utils.findRequiredViewAsType(source, R.id.tv_distribute_fee, "field 'mTvDistributeFee'", TextView.class);
    target.mTvDistributeOrder = Utils.findRequiredViewAsType(source, R.id.tv_distribute_order, "field 'mTvDistributeOrder'", TextView.class);
    target.mTvWholesaleOrder = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_order, "field 'mTvWholesaleOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDataDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.mTvSupplyCount = null;
    target.mTvChannelCount = null;
    target.mTvProductCount = null;
    target.mTvWholesaleFee = null;
    target.mTvDistributeFee = null;
    target.mTvDistributeOrder = null;
    target.mTvWholesaleOrder = null;
  }
}
