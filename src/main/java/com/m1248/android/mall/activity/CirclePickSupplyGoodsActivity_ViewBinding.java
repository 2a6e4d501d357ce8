/*
 * Binds three views of CirclePickSupplyGoodsActivity. The filter date text is assigned to
 * mTvFilterDate and opens clickFilter when clicked. The submit button calls clickSubmit, and the
 * tv_filter view also calls clickFilter. unbind clears the field, detaches all three listeners,
 * and may run only once.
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

public class CirclePickSupplyGoodsActivity_ViewBinding implements Unbinder {
  private CirclePickSupplyGoodsActivity target;

  private View filterDateView;

  private View submitView;

  private View filterView;

  @UiThread
  public CirclePickSupplyGoodsActivity_ViewBinding(CirclePickSupplyGoodsActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's window are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePickSupplyGoodsActivity_ViewBinding(final CirclePickSupplyGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // This view is both stored in mTvFilterDate and given a click handler, so the label that
    // clickFilter updates also reopens the dialog.
    view = Utils.findRequiredView(source, R.id.tv_filter_date, "field 'mTvFilterDate' and method 'clickFilter'");
    target.mTvFilterDate = Utils.castView(view, R.id.tv_filter_date, "field 'mTvFilterDate'", TextView.class);
    filterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFilter();
      }
    });
    // The submit button is only given a click handler and is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    // A second view opens the same filter dialog, so both filter controls lead to clickFilter.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'clickFilter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePickSupplyGoodsActivity target = this.target;
    // A second unbind throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilterDate = null;

    // Detaching each listener releases the anonymous classes that hold the activity.
    filterDateView.setOnClickListener(null);
    filterDateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
