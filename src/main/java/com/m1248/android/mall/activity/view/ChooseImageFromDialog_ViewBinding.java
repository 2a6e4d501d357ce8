/*
 * Wires ChooseImageFromDialog's three rows to its click methods through debouncing listeners,
 * keeping each row so unbind can detach it. Each lookup is required, so a layout missing one of
 * these ids fails at bind time rather than on click. unbind may be called only once.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ChooseImageFromDialog_ViewBinding implements Unbinder {
  private ChooseImageFromDialog target;

  private View tvCancel;
  private View tvCamera;
  private View tvLibrary;

  @UiThread
  public ChooseImageFromDialog_ViewBinding(ChooseImageFromDialog target) {
    // The decor view holds the rows only after setContentView, so this form works only once
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseImageFromDialog_ViewBinding(final ChooseImageFromDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the bound member in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    tvCancel = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'clickCamera'");
    tvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library, "method 'clickLibrary'");
    tvLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLibrary();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled on the first call, so a second unbind is treated as a lifecycle error
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvCamera.setOnClickListener(null);
    tvCamera = null;
    tvLibrary.setOnClickListener(null);
    tvLibrary = null;
  }
}
