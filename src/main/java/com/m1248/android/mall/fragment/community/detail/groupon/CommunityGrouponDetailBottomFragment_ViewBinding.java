/*
 * Connects the bottom fragment's web view field to the inflated layout and clears it again. The
 * constructor must run after the layout is inflated, and unbind may be called only once.
 */
package com.m1248.android.mall.fragment.community.detail.groupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CommunityGrouponDetailBottomFragment_ViewBinding implements Unbinder {
  private CommunityGrouponDetailBottomFragment fragment;

  @UiThread
  public CommunityGrouponDetailBottomFragment_ViewBinding(CommunityGrouponDetailBottomFragment fragment,
      View source) {
    this.fragment = fragment;

    // Fails at once if the layout has no web_view or if it is not a WebView.
    fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityGrouponDetailBottomFragment fragment = this.fragment;
    // A second unbind throws instead of passing silently.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Dropping the reference stops the fragment from holding the destroyed view.
    fragment.mWebView = null;
  }
}
