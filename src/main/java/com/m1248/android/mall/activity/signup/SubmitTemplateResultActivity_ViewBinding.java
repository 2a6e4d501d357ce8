/*
 * Attaches a DebouncingOnClickListener to the layout's btn_ok that calls clickOk on
 * SubmitTemplateResultActivity, and sets no view fields on the activity. The button is kept here
 * so unbind can remove its listener. unbind clears target first and throws IllegalStateException
 * if it is called again.
 */
package com.m1248.android.mall.activity.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SubmitTemplateResultActivity_ViewBinding implements Unbinder {
  private SubmitTemplateResultActivity target;

  private View okButton;

  @UiThread
  public SubmitTemplateResultActivity_ViewBinding(SubmitTemplateResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitTemplateResultActivity_ViewBinding(final SubmitTemplateResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, which names clickOk, when btn_ok is absent
    // from the given root.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickOk'");
    okButton = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okButton.setOnClickListener(null);
    okButton = null;
  }
}
