/*
 * Binds a FinanceInfoActivity's balance, fixed-amount and withdraw labels to its fields, and
 * routes clicks on three views to the activity's click methods; unbind undoes all of it. The
 * constructor must run on the UI thread after the layout is set, because each lookup fails if its
 * id is not in the view tree.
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

public class FinanceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private FinanceInfoActivity target;

  /**
   * Kept only so unbind can detach the listener, since this layout view has no matching field on
   * the activity.
   */
  private View viewTransactionRecord;

  private View viewWaitAccount;

  private View viewTixian;

  @UiThread
  public FinanceInfoActivity_ViewBinding(FinanceInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceInfoActivity_ViewBinding(final FinanceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvFixedAmount = Utils.findRequiredViewAsType(source, R.id.tv_fixed_amount, "field 'mTvFixedAmount'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'mTvTixian' and method 'clickTixian'");
    target.mTvTixian = Utils.castView(view, R.id.tv_tixian, "field 'mTvTixian'", TextView.class);
    viewTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTixian();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wait_account, "method 'clickWaitAccount'");
    viewWaitAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWaitAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_transaction_record, "method 'clickTransactionRecord'");
    viewTransactionRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTransactionRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceInfoActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mTvFixedAmount = null;
    target.mTvTixian = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    viewTixian.setOnClickListener(null);
    viewTixian = null;
    viewWaitAccount.setOnClickListener(null);
    viewWaitAccount = null;
    viewTransactionRecord.setOnClickListener(null);
    viewTransactionRecord = null;
  }
}
