/*
 * Routes taps on the tip text in SelectMallTemplateActivity's layout to clickTip through a
 * DebouncingOnClickListener; no view fields are set on the activity. The view is kept so unbind
 * can remove its listener. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.m1248.android.mall.activity.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SelectMallTemplateActivity_ViewBinding implements Unbinder {
  private SelectMallTemplateActivity target;

  private View tipView;

  @UiThread
  public SelectMallTemplateActivity_ViewBinding(SelectMallTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMallTemplateActivity_ViewBinding(final SelectMallTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tip, "method 'clickTip'");
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tipView.setOnClickListener(null);
    tipView = null;
  }
}
