/*
 * Binds the simple input screen's views: it fills the content EditText field and wires the submit
 * and delete views to clickSubmit and clearText with debounced click listeners. unbind must run at
 * most once; it nulls the field and detaches both listeners so the binding no longer points at the
 * activity's views.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopSimpleInputActivity_ViewBinding implements Unbinder {
  private ShopSimpleInputActivity target;

  private View viewSubmit;

  private View viewClear;

  @UiThread
  public ShopSimpleInputActivity_ViewBinding(ShopSimpleInputActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSimpleInputActivity_ViewBinding(final ShopSimpleInputActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or if it is not an EditText; the quoted
    // text names the field in that error.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'clearText'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSimpleInputActivity target = this.target;
    // The nulled target marks the binding as cleared, so a second unbind fails here before
    // touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;

    // The listener holds the activity through the final target reference, so clearing it breaks
    // that link from the view.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
