/*
 * Connects the result fragment's annotated fields and click methods to views in its layout. The
 * constructor looks up each view by id and stores it in the fragment. It also wires the re-verify
 * and edit views to debounced listeners that call reauth and edit. unbind reverses all of this and
 * may run only once.
 */
package com.m1248.android.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopAuthResultFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as released.
   */
  private ShopAuthResultFragment target;

  /**
   * Kept, together with viewEdit, so that unbind can remove the click listeners.
   */
  private View viewReAuth;

  private View viewEdit;

  @UiThread
  public ShopAuthResultFragment_ViewBinding(final ShopAuthResultFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or has the
    // wrong type, so the layout and the fields must stay in step.
    target.lySuccess = Utils.findRequiredView(source, R.id.ly_success, "field 'lySuccess'");
    target.mEtBusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_business_license, "field 'mEtBusinessLicense'", TextView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", TextView.class);
    target.mEtLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'mEtLegalPerson'", TextView.class);
    target.mIvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'mIvBusinessLicense'", ImageView.class);
    target.mTvTipBL = Utils.findRequiredViewAsType(source, R.id.tv_tip_business_license, "field 'mTvTipBL'", TextView.class);
    target.mIvIDCardFont = Utils.findRequiredViewAsType(source, R.id.iv_idcard_font, "field 'mIvIDCardFont'", ImageView.class);
    target.mTvTipIDCardFont = Utils.findRequiredViewAsType(source, R.id.tv_tip_idcard_font, "field 'mTvTipIDCardFont'", TextView.class);
    target.mIvIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'mIvIDCardBack'", ImageView.class);
    target.mTvTipIDCardBack = Utils.findRequiredViewAsType(source, R.id.tv_tip_idcard_back, "field 'mTvTipIDCardBack'", TextView.class);
    target.lyWaiting = Utils.findRequiredView(source, R.id.ly_waiting, "field 'lyWaiting'");
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvSuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_success_tip, "field 'tvSuccessTip'", TextView.class);
    target.lyError = Utils.findRequiredView(source, R.id.ly_error, "field 'lyError'");
    target.tvErrorReason = Utils.findRequiredViewAsType(source, R.id.tv_error_reason, "field 'tvErrorReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_auth, "method 'reauth'");
    viewReAuth = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset, so a quick
    // double tap calls reauth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reauth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'edit'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAuthResultFragment target = this.target;
    // A second unbind throws. target is set to null first so that any repeat call is caught by
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lySuccess = null;
    target.mEtBusinessLicense = null;
    target.mEtCompanyName = null;
    target.mEtLegalPerson = null;
    target.mIvBusinessLicense = null;
    target.mTvTipBL = null;
    target.mIvIDCardFont = null;
    target.mTvTipIDCardFont = null;
    target.mIvIDCardBack = null;
    target.mTvTipIDCardBack = null;
    target.lyWaiting = null;
    target.tvSuccess = null;
    target.tvSuccessTip = null;
    target.lyError = null;
    target.tvErrorReason = null;

    // Detaching the listeners drops the references the views hold back to the fragment.
    viewReAuth.setOnClickListener(null);
    viewReAuth = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
