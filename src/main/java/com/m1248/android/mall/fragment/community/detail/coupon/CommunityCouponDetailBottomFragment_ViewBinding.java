/*
 * Attaches the fragment's WebView field to the view with id web_view in the inflated layout, and
 * clears it again on unbind; findRequiredViewAsType fails if that view is missing or has another
 * type.
 */
package com.m1248.android.mall.fragment.community.detail.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CommunityCouponDetailBottomFragment_ViewBinding implements Unbinder {
  private CommunityCouponDetailBottomFragment target;

  @UiThread
  public CommunityCouponDetailBottomFragment_ViewBinding(
      CommunityCouponDetailBottomFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCouponDetailBottomFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
