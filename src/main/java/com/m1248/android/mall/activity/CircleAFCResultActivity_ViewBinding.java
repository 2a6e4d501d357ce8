/*
 * Looks up the icon, message, description and submit views of a CircleAFCResultActivity by id and
 * stores them in its fields; unbind sets those fields back to null. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches any given root
 * view.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleAFCResultActivity_ViewBinding implements Unbinder {
  private CircleAFCResultActivity target;

  @UiThread
  public CircleAFCResultActivity_ViewBinding(CircleAFCResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleAFCResultActivity_ViewBinding(CircleAFCResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, so a layout change surfaces at bind time.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAFCResultActivity target = this.target;
    // Binding is one-shot: target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.message = null;
    target.desc = null;
    target.submit = null;
  }
}
