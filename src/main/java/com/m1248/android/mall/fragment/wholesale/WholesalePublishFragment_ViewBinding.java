/*
 * Binds the fragment's SKU container view by id when constructed, and nulls it on unbind. unbind
 * works once, and a second call throws IllegalStateException.
 */
package com.m1248.android.mall.fragment.wholesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class WholesalePublishFragment_ViewBinding implements Unbinder {
  private WholesalePublishFragment target;

  @UiThread
  public WholesalePublishFragment_ViewBinding(WholesalePublishFragment target, View source) {
    this.target = target;

    target.mLySkuContainer = Utils.findRequiredViewAsType(source, R.id.ly_sku_container, "field 'mLySkuContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesalePublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so any later unbind fails at the check above instead of running
    // again.
    this.target = null;

    target.mLySkuContainer = null;
  }
}
