/*
 * Binds BindMobileActivity's thirteen annotated view fields from a source view and connects the
 * get-code, clear-password and bind views to their click methods; unbind clears all of it. The eye
 * icon gets no listener here, because the activity installs its touch listener in init. The
 * lookups throw if the layout lacks an id or has the wrong view type, and unbind throws if it is
 * called a second time.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * These three views carry click listeners, so they are kept here for unbind to detach.
   */
  private View viewGetCode;

  private View viewClearPwd;

  private View viewBind;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mCodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mCodeProgressBar'", CircularProgressBar.class);
    // A single lookup serves both the field and the click method, and castView then checks the
    // view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvClearPwd' and method 'clickClear'");
    target.mIvClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
    viewClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
    target.mIvLookPassword = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'mIvLookPassword'", ImageView.class);
    // mIvClearCode, mBtnBind and hasBind are declared as plain View, so they are assigned without
    // a type cast.
    target.mIvClearCode = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'mIvClearCode'");
    target.mTvUserVoice = Utils.findRequiredViewAsType(source, R.id.tv_use_voice, "field 'mTvUserVoice'", TextView.class);
    target.mTvRequestCode = Utils.findRequiredViewAsType(source, R.id.tv_request_code, "field 'mTvRequestCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'clickBind'");
    target.mBtnBind = view;
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBind();
      }
    });
    target.hasBind = Utils.findRequiredView(source, R.id.ly_has_bind, "field 'hasBind'");
    target.mTvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile, "field 'mTvBindMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // The target is nulled right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mEtPassword = null;
    target.mEtCode = null;
    target.mCodeProgressBar = null;
    target.mTvGetCode = null;
    target.mIvClearPwd = null;
    target.mIvLookPassword = null;
    target.mIvClearCode = null;
    target.mTvUserVoice = null;
    target.mTvRequestCode = null;
    target.mBtnBind = null;
    target.hasBind = null;
    target.mTvBindMobile = null;

    // Each listener captures target, so the listeners are removed before the view references are
    // dropped.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
