/*
 * Wires CompleteMallInfoActivity to its layout. The constructor finds the shop name, company name,
 * area and address views by id and stores them in the activity's fields. It also attaches a
 * debounced click listener to the next button that calls clickNext. unbind undoes this and works
 * once per binding.
 */
package com.m1248.android.mall.activity.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CompleteMallInfoActivity_ViewBinding implements Unbinder {
  private CompleteMallInfoActivity target;

  private View btnNextView;

  @UiThread
  public CompleteMallInfoActivity_ViewBinding(CompleteMallInfoActivity target) {
    // The one-argument form searches the activity's whole window decor view, so every id must
    // exist somewhere in the inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteMallInfoActivity_ViewBinding(final CompleteMallInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'clickNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteMallInfoActivity target = this.target;
    // target doubles as a guard. It is cleared before the fields are nulled, so a second unbind
    // throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtShopName = null;
    target.mEtCompanyName = null;
    target.mTvArea = null;
    target.mEtAddress = null;

    // The button is kept only so its listener can be removed here, which drops the listener's
    // reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
