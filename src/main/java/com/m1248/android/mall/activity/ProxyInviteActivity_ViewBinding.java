/*
 * Connects ProxyInviteActivity's code label and its copy and invite buttons to views under a
 * source view, which defaults to the window's decor view. Each button gets a debouncing listener
 * that calls the matching handler. unbind clears the field, detaches both listeners and throws if
 * called twice.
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

public class ProxyInviteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a repeated unbind is detected.
   */
  private ProxyInviteActivity target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View viewCopy;

  private View viewInvite;

  @UiThread
  public ProxyInviteActivity_ViewBinding(ProxyInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyInviteActivity_ViewBinding(final ProxyInviteActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed tv_code view makes the lookup fail at bind time.
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'clickCopy'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'clickInvite'");
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInvite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyInviteActivity target = this.target;
    // Guard against double unbinding, signalled with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCode = null;

    // Detaching the listeners drops the views' references to the activity.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
  }
}
