/*
 * Binds the six menu TextViews of SupplyGoodsMgrOptDialog by id when ButterKnife.bind runs, and
 * clears them again on unbind.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SupplyGoodsMgrOptDialog_ViewBinding implements Unbinder {
  private SupplyGoodsMgrOptDialog target;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view is not a TextView, so
   * the inflated layout must contain all six entries.
   */
  @UiThread
  public SupplyGoodsMgrOptDialog_ViewBinding(SupplyGoodsMgrOptDialog target, View source) {
    this.target = target;

    target.mTvSync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mTvSync'", TextView.class);
    target.mTvOptEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvOptEdit'", TextView.class);
    target.mTvOptDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvOptDelete'", TextView.class);
    target.mTvOptStopSupply = Utils.findRequiredViewAsType(source, R.id.tv_stop_supply, "field 'mTvOptStopSupply'", TextView.class);
    target.mTvOptBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvOptBatch'", TextView.class);
    target.mTvOptDistribute = Utils.findRequiredViewAsType(source, R.id.tv_distribute, "field 'mTvOptDistribute'", TextView.class);
  }

  /**
   * Works only once: the target reference is cleared first, so a second call throws
   * IllegalStateException. Afterwards the dialog's entry fields are null, so its constructor logic
   * must not run again on it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplyGoodsMgrOptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSync = null;
    target.mTvOptEdit = null;
    target.mTvOptDelete = null;
    target.mTvOptStopSupply = null;
    target.mTvOptBatch = null;
    target.mTvOptDistribute = null;
  }
}
