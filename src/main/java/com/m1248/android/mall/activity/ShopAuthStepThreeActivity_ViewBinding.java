/*
 * Binds the code input, get-code button, progress bar and tip text of a ShopAuthStepThreeActivity
 * to views found by id, using ButterKnife. The get-code and submit views get debouncing click
 * listeners that call clickGetCode and clickSubmit, and are kept in private fields so unbind can
 * detach them. unbind nulls the activity's view fields and may run only once.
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ShopAuthStepThreeActivity_ViewBinding implements Unbinder {
  private ShopAuthStepThreeActivity target;

  /**
   * Held only so unbind can remove the click listeners; the submit view has no field on the
   * activity.
   */
  private View viewGetCode;

  private View viewSubmit;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public ShopAuthStepThreeActivity_ViewBinding(ShopAuthStepThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAuthStepThreeActivity_ViewBinding(final ShopAuthStepThreeActivity target,
                                               View source) {
    this.target = target;

    View view;
    // Each required view must exist with the expected type, or the lookup throws naming the field.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.mCodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mCodeProgressBar'", CircularProgressBar.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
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
    ShopAuthStepThreeActivity target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mCodeProgressBar = null;
    target.mTvTip = null;

    // Detaching the listeners drops their references to the activity before the fields are
    // cleared.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
