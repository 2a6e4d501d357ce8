/*
 * Binds SubmitInvoiceActivity's email field and wires its submit button to clickSubmit through a
 * debounced listener. The button view is held only so that unbind can detach it. unbind nulls the
 * field, removes the listener, and may run only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SubmitInvoiceActivity_ViewBinding implements Unbinder {
  private SubmitInvoiceActivity target;

  private View viewSubmit;

  @UiThread
  public SubmitInvoiceActivity_ViewBinding(SubmitInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitInvoiceActivity_ViewBinding(final SubmitInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    // Submit has no activity field, so only the local reference is kept, to clear its listener
    // later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    viewSubmit = view;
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
    SubmitInvoiceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;

    // Removing the listener drops the reference to the activity held by the anonymous click
    // handler.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
