/*
 * Binds the single loading/empty/error widget of an LCEHolder row and releases it on unbind; a
 * second unbind throws.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.LCEView;

public class CircleApplyListAdapter$LCEHolder_ViewBinding implements Unbinder {
  private CircleApplyListAdapter.LCEHolder target;

  @UiThread
  public CircleApplyListAdapter$LCEHolder_ViewBinding(CircleApplyListAdapter.LCEHolder target,
      View source) {
    this.target = target;

    // The id must exist and be an LCEView; otherwise the lookup throws when the holder is created.
    target.lce = Utils.findRequiredViewAsType(source, R.id.lce_view, "field 'lce'", LCEView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleApplyListAdapter.LCEHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lce = null;
  }
}
