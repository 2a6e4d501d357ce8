/*
 * Binds the publish-success dialog: it stores the title and description text views into the dialog
 * and routes tv_positive and tv_negative clicks to clickPos and clickNeg through debouncing
 * listeners, which drop rapid repeat clicks.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleSaveProductSuccessDialog_ViewBinding implements Unbinder {
  private CircleSaveProductSuccessDialog target;

  /**
   * The two button views are kept only so that unbind can remove their listeners.
   */
  private View positiveView;

  private View negativeView;

  @UiThread
  public CircleSaveProductSuccessDialog_ViewBinding(CircleSaveProductSuccessDialog target) {
    // Searches the decor view; the dialog itself binds through the two-argument constructor with
    // its inflated root, before setContentView is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSaveProductSuccessDialog_ViewBinding(final CircleSaveProductSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    // Both text views are required: binding fails if either id is missing or is not a TextView,
    // and this happens before the dialog constructor sets their text.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_positive, "method 'clickPos'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPos();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "method 'clickNeg'");
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNeg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSaveProductSuccessDialog target = this.target;
    // A second unbind throws; the dialog fields are then nulled through the local copy after
    // this.target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;

    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
