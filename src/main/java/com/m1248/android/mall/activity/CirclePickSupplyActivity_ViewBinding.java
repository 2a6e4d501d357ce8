/*
 * Binds the submit button of CirclePickSupplyActivity to its mTvSubmit field and sends the
 * button's clicks to clickSubmit. unbind undoes both steps, and it may run only once.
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

public class CirclePickSupplyActivity_ViewBinding implements Unbinder {
  private CirclePickSupplyActivity target;

  private View submitView;

  @UiThread
  public CirclePickSupplyActivity_ViewBinding(CirclePickSupplyActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePickSupplyActivity_ViewBinding(final CirclePickSupplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.btn_submit is missing from the layout. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mTvSubmit' and method 'clickSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap cannot open two
    // supply screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePickSupplyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;

    // Detaching the listener drops the anonymous class's reference to the activity, along with the
    // field.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
