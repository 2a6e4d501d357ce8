/*
 * Connects a CircleMarketAdapter.ViewHolder to the views of its row. The constructor looks up each
 * view by id inside the given root view and stores it in the matching holder field, and unbind
 * sets those fields back to null. The binding must exist before the holder's fields are read, and
 * unbind may run only once.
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

public class CircleMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private CircleMarketAdapter.ViewHolder target;

  @UiThread
  public CircleMarketAdapter$ViewHolder_ViewBinding(CircleMarketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row has no view with that id or the view is of another
    // class, so a layout mismatch shows up here, at bind time.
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
    CircleMarketAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already cleared target before
    // releasing the fields.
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
