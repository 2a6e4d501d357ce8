/*
 * Connects SetDeliverAddressActivity's three spinners and three text fields to the views in its
 * layout, and makes a tap on the submit view call clickSubmit. unbind clears every field and
 * detaches the click listener, using the submit view reference kept in this object.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.m1248.android.mall.R;

public class SetDeliverAddressActivity_ViewBinding implements Unbinder {
  private SetDeliverAddressActivity target;

  /**
   * Kept so unbind can remove the click listener; without it, the view would still point at the
   * activity through the listener.
   */
  private View submitView;

  @UiThread
  public SetDeliverAddressActivity_ViewBinding(SetDeliverAddressActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDeliverAddressActivity_ViewBinding(final SetDeliverAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout that lacks
    // a field fails as soon as binding runs.
    target.spinnerProvince = Utils.findRequiredViewAsType(source, R.id.spinner_province, "field 'spinnerProvince'", MaterialSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", MaterialSpinner.class);
    target.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_area, "field 'spinnerArea'", MaterialSpinner.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    // The submit view only needs to exist; its type does not matter because only a click listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls clickSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDeliverAddressActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerProvince = null;
    target.spinnerCity = null;
    target.spinnerArea = null;
    target.mEtName = null;
    target.mEtAddress = null;
    target.mEtMobile = null;

    // Removes the listener before the reference is dropped, so the view no longer calls into the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
