/*
 * Binds the five text views of IEOtherFragment to their ids in the inflated layout and releases
 * them again. Binding must come before updateViews reads the fields, and unbind may run once.
 */
package com.m1248.android.mall.fragment.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class IEOtherFragment_ViewBinding implements Unbinder {
  private IEOtherFragment target;

  @UiThread
  public IEOtherFragment_ViewBinding(IEOtherFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is not a TextView, so a mismatch with
    // the layout fails at bind time.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'mTvTarget'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'mTvFinalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IEOtherFragment target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment holds no references to its destroyed views. It must
    // list the same fields as the constructor.
    target.mTvAmount = null;
    target.mTvType = null;
    target.mTvTarget = null;
    target.mTvDate = null;
    target.mTvFinalAmount = null;
  }
}
