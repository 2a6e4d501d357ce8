/*
 * Connects the tv_submit view of SelectGroupBuyListActivity to its clickSubmit method, and removes
 * that link in unbind. The one-argument constructor searches from the window's decor view.
 * DebouncingOnClickListener drops a click that follows another too quickly. unbind works once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SelectGroupBuyListActivity_ViewBinding implements Unbinder {
  private SelectGroupBuyListActivity target;

  private View submitView;

  @UiThread
  public SelectGroupBuyListActivity_ViewBinding(SelectGroupBuyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupBuyListActivity_ViewBinding(final SelectGroupBuyListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the activity's layout has no tv_submit. The text passed names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener so the submit view no longer holds the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
