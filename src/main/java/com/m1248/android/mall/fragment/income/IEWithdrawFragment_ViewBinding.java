/*
 * Binds the view fields of IEWithdrawFragment by id and attaches its goDetail handler to the
 * detail button. unbind clears the fields and removes that listener again. Binding must happen
 * before updateViews runs, and unbind may run only once.
 */
package com.m1248.android.mall.fragment.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class IEWithdrawFragment_ViewBinding implements Unbinder {
  private IEWithdrawFragment target;

  /**
   * The button is kept here so unbind can detach its click listener later.
   */
  private View detailButton;

  @UiThread
  public IEWithdrawFragment_ViewBinding(final IEWithdrawFragment target, View source) {
    this.target = target;

    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvErrorReason = Utils.findRequiredViewAsType(source, R.id.tv_error_reason, "field 'mTvErrorReason'", TextView.class);
    target.splitError = Utils.findRequiredView(source, R.id.split_error, "field 'splitError'");
    target.mTvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'mTvFinalAmount'", TextView.class);
    View view;
    // The "method 'goDetail'" text only names the handler in the error thrown if the layout has no
    // button with this id.
    view = Utils.findRequiredView(source, R.id.btn_go_detail, "method 'goDetail'");
    detailButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap opens the record list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IEWithdrawFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mTvType = null;
    target.mTvStatus = null;
    target.mTvNo = null;
    target.mTvDate = null;
    target.mTvErrorReason = null;
    target.splitError = null;
    target.mTvFinalAmount = null;

    // Removing the listener breaks the button's reference to the listener, which captures the
    // fragment, and nulling the field releases the button itself.
    detailButton.setOnClickListener(null);
    detailButton = null;
  }
}
