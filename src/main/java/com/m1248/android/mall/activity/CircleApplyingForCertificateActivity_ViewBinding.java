/*
 * Binds the form views of CircleApplyingForCertificateActivity by id and wires the channel, supply
 * and license rows to clickChannel, clickSupply and clickLicense. unbind nulls every field and
 * detaches the three click listeners.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleApplyingForCertificateActivity_ViewBinding implements Unbinder {
  private CircleApplyingForCertificateActivity target;

  private View viewChannel;

  private View viewSupply;

  private View viewLicense;

  @UiThread
  public CircleApplyingForCertificateActivity_ViewBinding(CircleApplyingForCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleApplyingForCertificateActivity_ViewBinding(final CircleApplyingForCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing id says
    // which binding needs that view.
    view = Utils.findRequiredView(source, R.id.ly_channel, "field 'mLyChannel' and method 'clickChannel'");
    target.mLyChannel = view;
    // Each clickable row is kept in a field of its own, so unbind can remove its listener after
    // the target is cleared.
    viewChannel = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click is
    // handled, so a row is not toggled twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChannel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_supply, "field 'mLySupply' and method 'clickSupply'");
    target.mLySupply = view;
    viewSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSupply();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_license, "field 'mLyLicense' and method 'clickLicense'");
    target.mLyLicense = view;
    viewLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLicense();
      }
    });
    // The remaining views are bound by type only; the submit button's click handler is set later
    // by refreshSubmitState, not here.
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mTvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'mTvLicense'", TextView.class);
    target.mTvLicenseTip = Utils.findRequiredViewAsType(source, R.id.tv_license_tip, "field 'mTvLicenseTip'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mTvReasonTip = Utils.findRequiredViewAsType(source, R.id.tv_reason_tip, "field 'mTvReasonTip'", TextView.class);
    target.mTvLessCount = Utils.findRequiredViewAsType(source, R.id.tv_less_count, "field 'mTvLessCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleApplyingForCertificateActivity target = this.target;
    // Binding is one-shot: target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyChannel = null;
    target.mLySupply = null;
    target.mLyLicense = null;
    target.mEtContact = null;
    target.mEtReason = null;
    target.mTvLicense = null;
    target.mTvLicenseTip = null;
    target.mBtnSubmit = null;
    target.mTvReasonTip = null;
    target.mTvLessCount = null;

    // Detaching the listeners drops the anonymous classes' references to the activity before the
    // fields are cleared.
    viewChannel.setOnClickListener(null);
    viewChannel = null;
    viewSupply.setOnClickListener(null);
    viewSupply = null;
    viewLicense.setOnClickListener(null);
    viewLicense = null;
  }
}
