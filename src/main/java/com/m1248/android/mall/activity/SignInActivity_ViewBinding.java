/*
 * Fills SignInActivity's view fields and wires its click handlers from the layout, then clears
 * both in unbind. mEtMobile, mEtPassword and lyLogo are plain field bindings. clearAccount and
 * clearPwd are assigned to fields and also get click listeners. The forgot-password, register and
 * sign-in views only get listeners, each a DebouncingOnClickListener calling the matching method.
 * Every view given a listener is also kept in a private field so unbind can detach it.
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

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View viewClearAccount;

  private View viewClearPwd;

  private View viewForgetPwd;

  private View viewRegister;

  private View viewSignIn;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the found view is not an EditText.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'clearAccount' and method 'clickAccount'");
    target.clearAccount = view;
    viewClearAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'clearPwd' and method 'clickPwd'");
    target.clearPwd = view;
    viewClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPwd();
      }
    });
    // lyLogo must exist in the layout, since SignInActivity resizes it for the keyboard animation.
    target.lyLogo = Utils.findRequiredView(source, R.id.ly_logo, "field 'lyLogo'");
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'clickForgetPwd'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'clickRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'clickSignIn'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is nulled so the activity's fields can still be
    // cleared; a second call throws.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.mEtMobile = null;
    target.mEtPassword = null;
    target.clearAccount = null;
    target.clearPwd = null;
    target.lyLogo = null;

    viewClearAccount.setOnClickListener(null);
    viewClearAccount = null;
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
  }
}
