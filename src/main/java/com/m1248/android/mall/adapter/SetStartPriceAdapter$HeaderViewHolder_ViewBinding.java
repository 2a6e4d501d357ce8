/*
 * Binds SetStartPriceAdapter.HeaderViewHolder to the start-price row. select, price and tip are
 * found in source by id and type-checked, and unbind nulls them once, throwing if called again.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SetStartPriceAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SetStartPriceAdapter.HeaderViewHolder target;

  @UiThread
  public SetStartPriceAdapter$HeaderViewHolder_ViewBinding(SetStartPriceAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'select'", TextView.class);
    // The view must be an EditText in the layout, since the adapter watches and rewrites its text.
    target.price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'price'", EditText.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetStartPriceAdapter.HeaderViewHolder target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select = null;
    target.price = null;
    target.tip = null;
  }
}
