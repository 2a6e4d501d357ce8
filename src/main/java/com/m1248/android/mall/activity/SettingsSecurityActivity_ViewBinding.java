/*
 * Links SettingsSecurityActivity to its layout by finding the two password rows in the root view
 * and routing their debounced clicks to clickSignPwd and clickPayPwd. unbind detaches both
 * listeners and drops the references, and throws if called a second time.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SettingsSecurityActivity_ViewBinding implements Unbinder {
  private SettingsSecurityActivity target;

  private View signPwdView;
  private View payPwdView;

  @UiThread
  public SettingsSecurityActivity_ViewBinding(SettingsSecurityActivity target) {
    // Defaults the search root to the window's decor view, which needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsSecurityActivity_ViewBinding(final SettingsSecurityActivity target, View source) {
    this.target = target;

    signPwdView = Utils.findRequiredView(source, R.id.ly_sign_pwd, "method 'clickSignPwd'");
    signPwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignPwd();
      }
    });
    payPwdView = Utils.findRequiredView(source, R.id.ly_pay_pwd, "method 'clickPayPwd'");
    payPwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    target = null;

    signPwdView.setOnClickListener(null);
    signPwdView = null;
    payPwdView.setOnClickListener(null);
    payPwdView = null;
  }
}
