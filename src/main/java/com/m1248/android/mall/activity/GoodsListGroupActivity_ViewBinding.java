/*
 * Binds GoodsListGroupActivity's submit and select-all text views and routes their clicks to
 * clickSubmit and clickSelectAll. It keeps both views so unbind can detach the listeners, and
 * unbind may run only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class GoodsListGroupActivity_ViewBinding implements Unbinder {
  private GoodsListGroupActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewSubmit;

  private View viewSelectAll;

  @UiThread
  public GoodsListGroupActivity_ViewBinding(GoodsListGroupActivity target) {
    // The activity's decor view is the search root, so both ids must be in the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListGroupActivity_ViewBinding(final GoodsListGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'clickSubmit'");
    target.submit = Utils.castView(view, R.id.tv_submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so one
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'selectAll' and method 'clickSelectAll'");
    target.selectAll = Utils.castView(view, R.id.tv_select_all, "field 'selectAll'", TextView.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListGroupActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and the activity from holding references
    // to each other after unbinding.
    target.submit = null;
    target.selectAll = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
  }
}
