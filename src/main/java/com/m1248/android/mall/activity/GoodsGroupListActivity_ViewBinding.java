/*
 * Connects GoodsGroupListActivity to its layout. It stores the bottom bar view in the bottom field
 * and sends debounced clicks on the submit button to clickSubmit. The submit view is kept so
 * unbind can remove its listener; unbind clears both references and throws if called twice.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class GoodsGroupListActivity_ViewBinding implements Unbinder {
  private GoodsGroupListActivity target;

  private View submitView;

  @UiThread
  public GoodsGroupListActivity_ViewBinding(GoodsGroupListActivity target) {
    // When no source view is given, lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsGroupListActivity_ViewBinding(final GoodsGroupListActivity target, View source) {
    this.target = target;

    View view;
    // Fails fast if ly_bottom is absent, since init sets its visibility in both modes.
    target.bottom = Utils.findRequiredView(source, R.id.ly_bottom, "field 'bottom'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsGroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
