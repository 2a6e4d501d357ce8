/*
 * Binds SimpleWebViewActivity's web view, progress bar, error text and root view by id when
 * constructed, failing if any is missing, and clears them again on unbind, which may run only once
 * per binding.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.tencent.smtt.sdk.WebView;

public class SimpleWebViewActivity_ViewBinding implements Unbinder {
  private SimpleWebViewActivity activity;

  @UiThread
  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity activity) {
    // Without an explicit view, the views are looked up in the activity window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity activity, View view) {
    this.activity = activity;

    activity.mWebView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'mWebView'", WebView.class);
    activity.progressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    activity.mTvError = Utils.findRequiredViewAsType(view, R.id.tv_error, "field 'mTvError'", TextView.class);
    activity.root = Utils.findRequiredView(view, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWebViewActivity activity = this.activity;
    // The activity reference doubles as the bound flag: null means unbind already ran, so a second
    // call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mWebView = null;
    activity.progressbar = null;
    activity.mTvError = null;
    activity.root = null;
  }
}
