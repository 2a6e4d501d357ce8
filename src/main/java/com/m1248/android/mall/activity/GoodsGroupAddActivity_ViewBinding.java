/*
 * Binds GoodsGroupAddActivity's name field and submit click handler to its layout, and undoes both
 * in unbind, which may run only once.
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

public class GoodsGroupAddActivity_ViewBinding implements Unbinder {
  private GoodsGroupAddActivity target;

  private View submitView;

  @UiThread
  public GoodsGroupAddActivity_ViewBinding(GoodsGroupAddActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsGroupAddActivity_ViewBinding(final GoodsGroupAddActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // The submit button has no field, only a click method; the view is kept solely so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    submitView = view;
    // The debouncing listener drops an immediate second tap, so one quick double tap does not
    // submit twice.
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
    GoodsGroupAddActivity target = this.target;
    // target is null after the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;

    // Removing the listener stops the button from holding the activity after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
