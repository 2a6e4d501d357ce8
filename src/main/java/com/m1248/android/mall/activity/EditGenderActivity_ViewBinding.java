/*
 * Connects EditGenderActivity to its layout. The constructor stores the three gender checkboxes in
 * the activity's fields and attaches debounced click listeners that route taps on the male, female
 * and unknown rows and on the submit view to the matching activity methods. unbind clears those
 * fields, detaches every listener and drops the view references.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class EditGenderActivity_ViewBinding implements Unbinder {
  private EditGenderActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View maleView;

  private View femaleView;

  private View unknownView;

  private View submitView;

  @UiThread
  public EditGenderActivity_ViewBinding(EditGenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGenderActivity_ViewBinding(final EditGenderActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing any of these ids fails here at bind time, and
    // the error message carries the quoted field or method name.
    target.mCbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'mCbMale'", CheckBox.class);
    target.mCbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'mCbFemale'", CheckBox.class);
    target.mCbUnknown = Utils.findRequiredViewAsType(source, R.id.cb_unknown, "field 'mCbUnknown'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_male, "method 'clickMale'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_female, "method 'clickFemale'");
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFemale();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unknown, "method 'clickUnknown'");
    unknownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUnknown();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSave'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGenderActivity target = this.target;
    // A second call to unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbMale = null;
    target.mCbFemale = null;
    target.mCbUnknown = null;

    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    unknownView.setOnClickListener(null);
    unknownView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
