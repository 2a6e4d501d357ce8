/*
 * Binds the single name TextView of an express-selection row into SelectExpressAdapter.ViewHolder
 * and clears it on unbind. A second unbind throws because target is already null.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SelectExpressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectExpressAdapter.ViewHolder target;

  @UiThread
  public SelectExpressAdapter$ViewHolder_ViewBinding(SelectExpressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if tv_name is absent from source or is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExpressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
