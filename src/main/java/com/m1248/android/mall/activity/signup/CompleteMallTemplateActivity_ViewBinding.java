/*
 * Connects CompleteMallTemplateActivity's status layout, status and info texts, bottom bar and two
 * buttons to views found by id. Submit and cancel clicks go through debounced listeners to
 * clickSubmit and clickCancel. The two button views are kept so unbind can detach those listeners
 * after nulling the activity's fields. unbind throws if it is called a second time.
 */
package com.m1248.android.mall.activity.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CompleteMallTemplateActivity_ViewBinding implements Unbinder {
  private CompleteMallTemplateActivity target;

  private View btnSubmitView;

  private View btnCancelView;

  @UiThread
  public CompleteMallTemplateActivity_ViewBinding(CompleteMallTemplateActivity target) {
    // Looks up every id in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteMallTemplateActivity_ViewBinding(final CompleteMallTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    target.lyStatus = Utils.findRequiredView(source, R.id.ly_status, "field 'lyStatus'");
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // One view serves as both the mBtnSubmit field and the click target, so it is found once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    // Cancel follows the same pattern as submit: one lookup, a TextView cast, and a kept reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'clickCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.lyBottom = Utils.findRequiredView(source, R.id.ly_bottom, "field 'lyBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteMallTemplateActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of writing to a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyStatus = null;
    target.mTvStatus = null;
    target.mTvInfo = null;
    target.mBtnSubmit = null;
    target.mBtnCancel = null;
    target.lyBottom = null;

    // Detaching the listeners drops their references to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
