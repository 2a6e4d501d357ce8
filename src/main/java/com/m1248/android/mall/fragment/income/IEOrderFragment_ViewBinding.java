/*
 * Connects IEOrderFragment's eight TextView fields to the views in its layout and clears them
 * again. The constructor assigns each field by id. unbind may run only once, and after it the
 * fragment holds no view references.
 */
package com.m1248.android.mall.fragment.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class IEOrderFragment_ViewBinding implements Unbinder {
  private IEOrderFragment target;

  @UiThread
  public IEOrderFragment_ViewBinding(IEOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'mTvBuyer'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'mTvPayNo'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IEOrderFragment target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call is caught by the check
    // above.
    this.target = null;

    target.mTvAmount = null;
    target.mTvType = null;
    target.mTvStatus = null;
    target.mTvBuyer = null;
    target.mTvOrderNo = null;
    target.mTvPayNo = null;
    target.mTvNo = null;
    target.mTvDate = null;
  }
}
