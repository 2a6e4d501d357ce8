/*
 * Binds the seven view fields of CircleFootPrintAdapter.ViewHolder to views looked up by id in a
 * row view, and clears them again on unbind. The constructor fills every field at once, and unbind
 * can succeed only once, because it nulls the stored holder and a second call then throws
 * IllegalStateException.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleFootPrintAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, non-null from construction until unbind sets it to null to mark the
   * binding as used up.
   */
  private CircleFootPrintAdapter.ViewHolder target;

  @UiThread
  public CircleFootPrintAdapter$ViewHolder_ViewBinding(CircleFootPrintAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row layout or the view has another
    // type, ButterKnife throws an exception whose message uses the quoted field description.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.ownType = Utils.findRequiredViewAsType(source, R.id.tv_own_type, "field 'ownType'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'month'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.kickOut = Utils.findRequiredViewAsType(source, R.id.tv_kick_out, "field 'kickOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFootPrintAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.desc = null;
    target.ownType = null;
    target.month = null;
    target.info = null;
    target.kickOut = null;
  }
}
