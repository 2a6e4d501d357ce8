/*
 * Attaches the area label and current-marker views to an AreaGridAdapter row holder, and clears
 * them on unbind.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class AreaGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreaGridAdapter.ViewHolder target;

  @UiThread
  public AreaGridAdapter$ViewHolder_ViewBinding(AreaGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'area'", TextView.class);
    // current is bound as a plain View because the adapter only changes its visibility.
    target.current = Utils.findRequiredView(source, R.id.current, "field 'current'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaGridAdapter.ViewHolder target = this.target;
    // Unbinding twice throws. The local copy lets the holder's fields be nulled after the binder's
    // own reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.area = null;
    target.current = null;
  }
}
