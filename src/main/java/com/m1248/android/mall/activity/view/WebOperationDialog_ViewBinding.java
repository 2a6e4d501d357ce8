/*
 * Binds two click handlers on a WebOperationDialog's view and removes them on unbind. Each button
 * is looked up as required, so a layout missing tv_refresh or tv_share fails when the binding is
 * constructed. Clicks pass through a debouncing listener before the target's method is called.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class WebOperationDialog_ViewBinding implements Unbinder {
  private WebOperationDialog target;

  @UiThread
  public WebOperationDialog_ViewBinding(final WebOperationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'clickAdd'");
    refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call. The listeners are
    // cleared so the views no longer hold the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    refreshButton.setOnClickListener(null);
    refreshButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }

  private View refreshButton;
  private View shareButton;
}
