/*
 * Connects the tv_add view of SelectExpressActivity to its clickAdd method, and removes that link
 * in unbind. The one-argument constructor searches from the window's decor view. The listener is
 * ButterKnife's DebouncingOnClickListener, which drops a click that follows another too quickly.
 * unbind works once; a second call throws IllegalStateException because target is already null.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SelectExpressActivity_ViewBinding implements Unbinder {
  private SelectExpressActivity target;

  private View addView;

  @UiThread
  public SelectExpressActivity_ViewBinding(SelectExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectExpressActivity_ViewBinding(final SelectExpressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_add. The text passed names the bound method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener so the view no longer holds the activity through the anonymous
    // listener.
    addView.setOnClickListener(null);
    addView = null;
  }
}
