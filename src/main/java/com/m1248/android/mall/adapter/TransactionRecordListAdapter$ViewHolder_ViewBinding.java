/*
 * Looks up the title, date and amount text views of a TransactionRecordListAdapter row and stores
 * them in its ViewHolder, then nulls them on unbind. Each id must resolve to a TextView or
 * construction throws, and unbind works only once: a second call throws IllegalStateException.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class TransactionRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionRecordListAdapter.ViewHolder holder;

  @UiThread
  public TransactionRecordListAdapter$ViewHolder_ViewBinding(
      TransactionRecordListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // The quoted field name is used only in the exception message when the lookup fails.
    holder.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    holder.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TransactionRecordListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.title = null;
    holder.date = null;
    holder.amount = null;
  }
}
