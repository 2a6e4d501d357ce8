/*
 * Butter Knife binding that looks up the spec container and assigns it to the activity's
 * mLySpecContainer, then clears that field on unbind.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class GoodsPublishEditMultiSpecSKUActivity_ViewBinding implements Unbinder {
  private GoodsPublishEditMultiSpecSKUActivity target;

  @UiThread
  public GoodsPublishEditMultiSpecSKUActivity_ViewBinding(
      GoodsPublishEditMultiSpecSKUActivity target) {
    // Without an explicit source view, lookup runs against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPublishEditMultiSpecSKUActivity_ViewBinding(
      GoodsPublishEditMultiSpecSKUActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the view is missing or of another type.
    target.mLySpecContainer = Utils.findRequiredViewAsType(source, R.id.ly_spec_container, "field 'mLySpecContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPublishEditMultiSpecSKUActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLySpecContainer = null;
  }
}
