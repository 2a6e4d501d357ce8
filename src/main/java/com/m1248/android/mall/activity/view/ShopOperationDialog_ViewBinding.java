/*
 * Connects the shop popup's add and share views to its clickAdd and clickShare methods. unbind
 * removes those click listeners again. Only this explicit-source constructor exists, matching the
 * popup's own bind call with its inflated view.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopOperationDialog_ViewBinding implements Unbinder {
  private com.m1248.android.mall.activity.view.ShopOperationDialog target;

  private View addView;

  private View shareView;

  @UiThread
  public ShopOperationDialog_ViewBinding(final com.m1248.android.mall.activity.view.ShopOperationDialog target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent from the source, naming the method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
    addView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap triggers
    // one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    shareView = view;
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
    com.m1248.android.mall.activity.view.ShopOperationDialog target = this.target;
    // unbind works only once. Calling it again throws because the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addView.setOnClickListener(null);
    addView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
