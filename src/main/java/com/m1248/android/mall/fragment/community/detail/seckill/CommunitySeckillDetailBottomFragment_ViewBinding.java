/*
 * Butter Knife binding that assigns the fragment's WebView from the inflated layout and clears it
 * again on unbind.
 */
package com.m1248.android.mall.fragment.community.detail.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CommunitySeckillDetailBottomFragment_ViewBinding implements Unbinder {
  private CommunitySeckillDetailBottomFragment target;

  @UiThread
  public CommunitySeckillDetailBottomFragment_ViewBinding(CommunitySeckillDetailBottomFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no web_view or that view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySeckillDetailBottomFragment target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
