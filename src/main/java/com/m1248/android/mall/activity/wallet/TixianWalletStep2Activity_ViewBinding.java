/*
 * Looks up the phone verification screen's five views in a view tree and assigns them to the
 * activity's fields. Taps on the get-code text and on the submit button are routed to clickGetCode
 * and clickSubmit through debouncing listeners. The one-argument constructor searches the window's
 * decor view, and unbind clears the fields, detaches both listeners and throws if called again.
 */
package com.m1248.android.mall.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class TixianWalletStep2Activity_ViewBinding implements Unbinder {
  private TixianWalletStep2Activity target;

  private View viewGetCode;

  private View viewSubmit;

  @UiThread
  public TixianWalletStep2Activity_ViewBinding(TixianWalletStep2Activity target) {
    // The content view must already be set, because the lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianWalletStep2Activity_ViewBinding(final TixianWalletStep2Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // This one view serves as both a field and a click target, so it is looked up once and then
    // cast. The description names both uses for the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    // Kept so that unbind can detach the click listener.
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.mCodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mCodeProgressBar'", CircularProgressBar.class);
    // Same lookup-then-cast pattern as the get-code view: the submit button is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianWalletStep2Activity target = this.target;
    // The target is nulled right after this check, so any repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mCodeProgressBar = null;
    target.mBtnSubmit = null;

    // Detaching both listeners releases their references to the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
