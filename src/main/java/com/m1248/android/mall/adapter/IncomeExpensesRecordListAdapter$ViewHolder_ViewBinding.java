/*
 * Binds the four TextViews of an income/expense row holder to views found by id in a row view, and
 * clears them again in unbind, which may run only once for each binding.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class IncomeExpensesRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeExpensesRecordListAdapter.ViewHolder target;

  @UiThread
  public IncomeExpensesRecordListAdapter$ViewHolder_ViewBinding(IncomeExpensesRecordListAdapter.ViewHolder target,
                                                                View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // is used only in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeExpensesRecordListAdapter.ViewHolder target = this.target;
    // A second unbind throws, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.title = null;
    target.date = null;
    target.amount = null;
    target.type = null;
  }
}
