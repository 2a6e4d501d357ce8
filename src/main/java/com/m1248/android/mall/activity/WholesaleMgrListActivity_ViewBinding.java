/*
 * Butter Knife binding for WholesaleMgrListActivity that fills its single LCEView field from the
 * lce_view id and sets it back to null on unbind. The one-argument constructor searches the
 * window's decor view, and unbind() throws if called twice.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.LCEView;

public class WholesaleMgrListActivity_ViewBinding implements Unbinder {
  private WholesaleMgrListActivity target;

  @UiThread
  public WholesaleMgrListActivity_ViewBinding(WholesaleMgrListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleMgrListActivity_ViewBinding(WholesaleMgrListActivity target, View source) {
    this.target = target;

    // This throws if lce_view is missing or is not an LCEView, so init can call setEmptyIcon on
    // the field without a null check.
    target.mLceView = Utils.findRequiredViewAsType(source, R.id.lce_view, "field 'mLceView'", LCEView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleMgrListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLceView = null;
  }
}
