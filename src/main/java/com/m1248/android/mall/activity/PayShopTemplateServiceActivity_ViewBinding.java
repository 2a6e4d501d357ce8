/*
 * Connects a PayShopTemplateServiceActivity to its layout. The constructor finds the agreement
 * checkbox, web view, progress bar and error text by id and stores them in the activity's fields,
 * then makes the buy button call clickBuy. unbind clears those four fields and the button's
 * listener, and may run only once per binding, because target is emptied first.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.tencent.smtt.sdk.WebView;

public class PayShopTemplateServiceActivity_ViewBinding implements Unbinder {
  private PayShopTemplateServiceActivity target;

  private View buyView;

  @UiThread
  public PayShopTemplateServiceActivity_ViewBinding(PayShopTemplateServiceActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayShopTemplateServiceActivity_ViewBinding(final PayShopTemplateServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must keep these ids and types.
    target.mCbLink = Utils.findRequiredViewAsType(source, R.id.cb_link, "field 'mCbLink'", CheckBox.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'clickBuy'");
    buyView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two pay
    // method dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayShopTemplateServiceActivity target = this.target;
    // A second unbind call fails here, since the target reference was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbLink = null;
    target.mWebView = null;
    target.progressbar = null;
    target.mTvError = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}
