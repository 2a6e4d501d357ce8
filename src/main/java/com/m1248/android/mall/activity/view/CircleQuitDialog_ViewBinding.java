/*
 * Wires CircleQuitDialog's confirm and cancel rows to its click methods through debouncing
 * listeners and keeps both rows so unbind can detach them. Required lookups fail at bind time if
 * the layout lacks either id. unbind can run only once.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleQuitDialog_ViewBinding implements Unbinder {
  private CircleQuitDialog target;

  private View tvPositive;
  private View tvNegative;

  @UiThread
  public CircleQuitDialog_ViewBinding(CircleQuitDialog target) {
    // The decor view holds the rows only after setContentView, which the dialog calls in its
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleQuitDialog_ViewBinding(final CircleQuitDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks tv_positive.
    view = Utils.findRequiredView(source, R.id.tv_positive, "method 'clickPos'");
    tvPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPos();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "method 'clickNeg'");
    tvNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNeg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target marks whether bindings are live, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvPositive.setOnClickListener(null);
    tvPositive = null;
    tvNegative.setOnClickListener(null);
    tvNegative = null;
  }
}
