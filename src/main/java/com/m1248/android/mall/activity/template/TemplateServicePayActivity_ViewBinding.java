/*
 * Fills TemplateServicePayActivity's @BindView fields from a root view and wires the pay button to
 * clickPay. unbind later clears those fields and the click listener, and a second unbind call
 * fails.
 */
package com.m1248.android.mall.activity.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class TemplateServicePayActivity_ViewBinding implements Unbinder {
  private TemplateServicePayActivity target;

  private View payButtonView;

  @UiThread
  public TemplateServicePayActivity_ViewBinding(TemplateServicePayActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateServicePayActivity_ViewBinding(final TemplateServicePayActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlTemplateBg = Utils.findRequiredView(source, R.id.rl_template_bg, "field 'rlTemplateBg'");
    target.mTvLessDay = Utils.findRequiredViewAsType(source, R.id.tv_less_day, "field 'mTvLessDay'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'mTvDateTime'", TextView.class);
    // The button is looked up once and used both for the field and for the click wiring. It is
    // kept in payButtonView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'clickPay'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    payButtonView = view;
    // The debouncing listener drops a click that arrives right after another, so one tap cannot
    // start two purchase requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateServicePayActivity target = this.target;
    // A cleared target shows the bindings were already released, so repeat calls throw instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTemplateBg = null;
    target.mTvLessDay = null;
    target.mTvPrice = null;
    target.mTvDateTime = null;
    target.mBtnPay = null;

    // Removing the listener stops the button from holding a reference to the released activity.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
