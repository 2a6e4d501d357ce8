/*
 * Binds CircleDissolveDialog's four view fields and three click handlers. tv_get_code is both a
 * field and a click target, so it is looked up once, cast for the field and kept for its listener.
 * The dialog's constructor binds against its inflated view, so the fields are set before it reads
 * them. unbind nulls those fields and the stored listeners, and throws on a second call.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleDissolveDialog_ViewBinding implements Unbinder {
  private CircleDissolveDialog target;

  private View tvGetCode;
  private View tvPositive;
  private View tvNegative;

  @UiThread
  public CircleDissolveDialog_ViewBinding(CircleDissolveDialog target) {
    // Works only once the dialog's content is set, since the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDissolveDialog_ViewBinding(final CircleDissolveDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The message names both the field and the method, since one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_positive, "method 'clickPos'");
    tvPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPos();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "method 'clickNeg'");
    tvNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNeg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because this.target is cleared before the dialog's fields are nulled.
    CircleDissolveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any dialog method touching them after unbind fails.
    target.mEtCode = null;
    target.mProgressBar = null;
    target.mTvGetCode = null;
    target.mTvTip = null;

    tvGetCode.setOnClickListener(null);
    tvGetCode = null;
    tvPositive.setOnClickListener(null);
    tvPositive = null;
    tvNegative.setOnClickListener(null);
    tvNegative = null;
  }
}
