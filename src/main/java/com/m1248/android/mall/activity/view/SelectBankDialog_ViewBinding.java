/*
 * Binds the bank wheel and loading view of the bank dialog, and routes its cancel and OK labels to
 * clickCancel and clickOk through debouncing click listeners. unbind nulls the two fields,
 * detaches both click listeners and throws if it runs twice.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.mall.widget.wheel.WheelView;

public class SelectBankDialog_ViewBinding implements Unbinder {
  private SelectBankDialog target;

  private View cancelView;
  private View okView;

  @UiThread
  public SelectBankDialog_ViewBinding(SelectBankDialog target) {
    // Searches the window's decor view, which holds the dialog's views only once its content has
    // been set. The dialog's own setup instead binds against the inflated layout through the other
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankDialog_ViewBinding(final SelectBankDialog target, View source) {
    this.target = target;

    View view;

    target.mWheelBank = Utils.findRequiredViewAsType(source, R.id.wheel_reason, "field 'mWheelBank'", WheelView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LCEView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelBank = null;
    target.mEmptyView = null;

    // Removing the listeners drops the anonymous classes that still reference the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
