/*
 * Binds SettlementPayResultActivity's success and error panes, its message texts and its two
 * buttons. The go-order view is kept both as an activity field and for listener removal. The repay
 * view gets only a click handler and no field. unbind clears the fields and detaches both
 * handlers, and may run once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SettlementPayResultActivity_ViewBinding implements Unbinder {
  private SettlementPayResultActivity target;

  private View viewGoOrder;

  private View viewRepay;

  @UiThread
  public SettlementPayResultActivity_ViewBinding(SettlementPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementPayResultActivity_ViewBinding(final SettlementPayResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.success = Utils.findRequiredView(source, R.id.ly_success, "field 'success'");
    target.error = Utils.findRequiredView(source, R.id.ly_error, "field 'error'");
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // The go-order view stays a plain View because the activity only toggles its visibility.
    view = Utils.findRequiredView(source, R.id.tv_go_order, "field 'mTvGoOrder' and method 'clickGoOrder'");
    target.mTvGoOrder = view;
    viewGoOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoOrder();
      }
    });
    // Repay has a click method but no field, so only the local reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_repay, "method 'clickRepay'");
    viewRepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRepay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementPayResultActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.success = null;
    target.error = null;
    target.mTvError = null;
    target.mTvInfo = null;
    target.mTvGoOrder = null;

    // Detaching the listeners breaks the link from the views back to the activity.
    viewGoOrder.setOnClickListener(null);
    viewGoOrder = null;
    viewRepay.setOnClickListener(null);
    viewRepay = null;
  }
}
