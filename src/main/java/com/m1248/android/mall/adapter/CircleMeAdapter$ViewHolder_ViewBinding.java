/*
 * Connects a CircleMeAdapter.ViewHolder to its row views. The constructor finds each view by id
 * under the row's root and stores it in the holder. unbind sets the same fields back to null, so
 * the holder no longer references them.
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

public class CircleMeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, or null once unbind has run.
   */
  private CircleMeAdapter.ViewHolder target;

  @UiThread
  public CircleMeAdapter$ViewHolder_ViewBinding(CircleMeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the inflated row lacks the id or holds a view of another
    // class.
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
    CircleMeAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first one cleared target before releasing the fields.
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
