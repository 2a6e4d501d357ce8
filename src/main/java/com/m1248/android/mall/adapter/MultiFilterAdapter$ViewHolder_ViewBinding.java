/*
 * Connects the single value text view of a filter list row holder and clears it on unbind(). A
 * second unbind() throws because the target is nulled first.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class MultiFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiFilterAdapter.ViewHolder target;

  @UiThread
  public MultiFilterAdapter$ViewHolder_ViewBinding(MultiFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
  }
}
