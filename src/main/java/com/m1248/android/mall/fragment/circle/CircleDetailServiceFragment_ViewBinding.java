/*
 * Binds and releases the views of CircleDetailServiceFragment. The constructor finds the required
 * iv_image and lce_view in the given root and stores them in the fragment's fields, and unbind
 * sets both back to null.
 */
package com.m1248.android.mall.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.LCEView;

public class CircleDetailServiceFragment_ViewBinding implements Unbinder {
  private CircleDetailServiceFragment target;

  @UiThread
  public CircleDetailServiceFragment_ViewBinding(CircleDetailServiceFragment target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mLCEView = Utils.findRequiredViewAsType(source, R.id.lce_view, "field 'mLCEView'", LCEView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailServiceFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mLCEView = null;
  }
}
