/*
 * Finds the holder's name TextView in the row view when constructed, and clears it on unbind;
 * unbind may run only once.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class BrandListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandListAdapter.ViewHolder target;

  @UiThread
  public BrandListAdapter$ViewHolder_ViewBinding(BrandListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandListAdapter.ViewHolder target = this.target;
    // Target is null only after a previous unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
