/*
 * Fills the title, amount and date fields of a WaitAccountListAdapter row's ViewHolder from the
 * row view, and nulls them again on unbind. Each lookup throws if its id is missing or is not a
 * TextView, so the row layout must hold all three.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class WaitAccountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitAccountListAdapter.ViewHolder holder;

  @UiThread
  public WaitAccountListAdapter$ViewHolder_ViewBinding(WaitAccountListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    holder.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WaitAccountListAdapter.ViewHolder holder = this.holder;
    // Reached on a second unbind, because the first one cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.title = null;
    holder.amount = null;
    holder.date = null;
  }
}
