/*
 * Binds the six text views of IERefundFragment by id and clears them on unbind. The fields are
 * only valid between the constructor and unbind, and unbind may run once.
 */
package com.m1248.android.mall.fragment.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class IERefundFragment_ViewBinding implements Unbinder {
  private IERefundFragment target;

  @UiThread
  public IERefundFragment_ViewBinding(IERefundFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView, so layout and fields must
    // stay in step.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'mTvPayNo'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'mTvFinalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IERefundFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, releasing the old view tree.
    target.mTvAmount = null;
    target.mTvType = null;
    target.mTvStatus = null;
    target.mTvPayNo = null;
    target.mTvDate = null;
    target.mTvFinalAmount = null;
  }
}
