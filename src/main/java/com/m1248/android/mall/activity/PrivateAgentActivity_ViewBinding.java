/*
 * Connects PrivateAgentActivity to its layout: it looks up the option and code text views by id
 * into the activity's fields, and attaches debounced click listeners on the link and QR code views
 * that call clickLink and clickQRCode. It keeps the two clickable views so unbind can remove their
 * listeners, then clears the fields; unbind may run only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class PrivateAgentActivity_ViewBinding implements Unbinder {
  private PrivateAgentActivity target;

  private View linkView;

  private View qrcodeView;

  @UiThread
  public PrivateAgentActivity_ViewBinding(PrivateAgentActivity target) {
    // Uses the window's decor view as the lookup root, so this needs the activity's layout to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateAgentActivity_ViewBinding(final PrivateAgentActivity target, View source) {
    this.target = target;

    View view;
    target.mTvOpt = Utils.findRequiredViewAsType(source, R.id.tv_copy_or_generate, "field 'mTvOpt'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    // The link and QR views are click targets only, so they are kept here for unbinding rather
    // than stored in activity fields.
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'clickLink'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "method 'clickQRCode'");
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQRCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateAgentActivity target = this.target;
    // The target is cleared on the first call, which makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOpt = null;
    target.mTvCode = null;

    // Removing the listeners drops their references to the activity held by the views.
    linkView.setOnClickListener(null);
    linkView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
