/*
 * Binds SimpleWebViewFragment's web view, progress bar, error text, root, back icon and title
 * fields from the inflated layout, and sends taps on the back icon to clickBack. unbind clears
 * those fields and the back listener; a repeated call throws IllegalStateException.
 */
package com.m1248.android.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.tencent.smtt.sdk.WebView;

public class SimpleWebViewFragment_ViewBinding implements Unbinder {
  private SimpleWebViewFragment target;

  private View backView;

  @UiThread
  public SimpleWebViewFragment_ViewBinding(final SimpleWebViewFragment target, View source) {
    this.target = target;

    View view;
    // The field type is the com.tencent.smtt.sdk WebView, so the layout element must be of that
    // class for the typed lookup to pass.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The back icon is the only clickable view here, which is why it alone is kept in backView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'clickBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressbar = null;
    target.mTvError = null;
    target.root = null;
    target.mIvBack = null;
    target.mTvTitle = null;

    // Removing the listener releases the anonymous class that holds the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
