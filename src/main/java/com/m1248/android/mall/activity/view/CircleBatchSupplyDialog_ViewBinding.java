/*
 * Connects the batch popup's tv_batch view to clickAll and undoes that connection on unbind.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleBatchSupplyDialog_ViewBinding implements Unbinder {
  private CircleBatchSupplyDialog target;

  private View batchButton;

  @UiThread
  public CircleBatchSupplyDialog_ViewBinding(final CircleBatchSupplyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if tv_batch is missing from source, and the debouncing
    // listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_batch, "method 'clickAll'");
    batchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    batchButton.setOnClickListener(null);
    batchButton = null;
  }
}
