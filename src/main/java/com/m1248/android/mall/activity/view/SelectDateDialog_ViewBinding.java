/*
 * Binds the three wheels of SelectDateDialog by id and routes the cancel and OK views to
 * clickCancel and clickOk; ButterKnife.bind(this, view) in the dialog's init reaches the
 * two-argument constructor with the inflated layout. unbind nulls the wheel fields and removes
 * both click listeners, and a second call throws.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.wheel.WheelView;

public class SelectDateDialog_ViewBinding implements Unbinder {
  private SelectDateDialog target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View viewCancel;

  private View viewOk;

  @UiThread
  public SelectDateDialog_ViewBinding(SelectDateDialog target) {
    // This path searches the dialog window's decor view rather than a view passed in, so it works
    // only after that view holds the dialog layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateDialog_ViewBinding(final SelectDateDialog target, View source) {
    this.target = target;

    View view;
    target.mWheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'mWheelYear'", WheelView.class);
    target.mWheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'mWheelMonth'", WheelView.class);
    target.mWheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'mWheelDay'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    viewCancel = view;
    // ButterKnife's debouncing listener blocks further clicks until the current one has been
    // handled and the main thread has moved on, so a quick double tap cannot trigger both cancel
    // and OK.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOk'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelYear = null;
    target.mWheelMonth = null;
    target.mWheelDay = null;

    // Removing the listeners drops their references to the dialog held by the views, and then the
    // view references are cleared too.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
