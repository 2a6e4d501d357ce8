/*
 * Connects SelectGoodsListActivity's bottom and mLceView fields and its tv_submit click to
 * clickSubmit, and reverses all three in unbind. The fields are written straight into the
 * activity, so they must not be private there. The one-argument constructor searches from the
 * window's decor view. DebouncingOnClickListener drops a click that follows another too quickly.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.LCEView;

public class SelectGoodsListActivity_ViewBinding implements Unbinder {
  private SelectGoodsListActivity target;

  private View submitView;

  @UiThread
  public SelectGoodsListActivity_ViewBinding(SelectGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsListActivity_ViewBinding(final SelectGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. findRequiredViewAsType also throws if the view
    // is not an LCEView.
    target.bottom = Utils.findRequiredView(source, R.id.ly_bottom, "field 'bottom'");
    target.mLceView = Utils.findRequiredViewAsType(source, R.id.lce_view, "field 'mLceView'", LCEView.class);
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
    // Copies target to a local before nulling the field so the activity's fields can still be
    // cleared. A second unbind throws IllegalStateException.
    SelectGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
    target.mLceView = null;

    // Removes the listener so the submit view no longer holds the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
