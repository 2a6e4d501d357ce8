/*
 * Binds the two HandleRefundItemView panels, top and bottom, into HandleRefundActivity and throws
 * if either is missing or of another type. unbind nulls both fields, and a second unbind throws
 * because the target is already cleared.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.HandleRefundItemView;

public class HandleRefundActivity_ViewBinding implements Unbinder {
  private HandleRefundActivity target;

  @UiThread
  public HandleRefundActivity_ViewBinding(HandleRefundActivity target) {
    // When only the activity is given, its window's decor view is the root the panels are looked
    // up from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleRefundActivity_ViewBinding(HandleRefundActivity target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", HandleRefundItemView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", HandleRefundItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.bottom = null;
  }
}
