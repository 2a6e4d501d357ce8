/*
 * Binds the dialog's six view fields by id from a root view, throwing if a required view is
 * missing or has the wrong type. unbind sets every field back to null and fails if it is called a
 * second time.
 */
package com.m1248.android.mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target) {
    // The single-argument form uses the dialog window's decor view as the root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.negative = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'negative'", TextView.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'positive'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    // msgContainer is used only as a View, so no type check is applied.
    target.msgContainer = Utils.findRequiredView(source, R.id.container_message, "field 'msgContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog target = this.target;
    // target is cleared before the fields, which is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.negative = null;
    target.positive = null;
    target.title = null;
    target.message = null;
    target.msgContainer = null;
  }
}
