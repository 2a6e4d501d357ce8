/*
 * Binds SetStartPriceAdapter.OtherViewHolder to a normal logistics row. tip and name are found as
 * TextViews and item and goDetail as plain Views, all by id in source. unbind clears them and
 * refuses a second call.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SetStartPriceAdapter$OtherViewHolder_ViewBinding implements Unbinder {
  private SetStartPriceAdapter.OtherViewHolder target;

  @UiThread
  public SetStartPriceAdapter$OtherViewHolder_ViewBinding(SetStartPriceAdapter.OtherViewHolder target,
      View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.item = Utils.findRequiredView(source, R.id.ly_item, "field 'item'");
    // goDetail only needs to be clickable, so any View type is accepted for tv_detail.
    target.goDetail = Utils.findRequiredView(source, R.id.tv_detail, "field 'goDetail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetStartPriceAdapter.OtherViewHolder target = this.target;
    // A repeated unbind throws, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.name = null;
    target.item = null;
    target.goDetail = null;
  }
}
