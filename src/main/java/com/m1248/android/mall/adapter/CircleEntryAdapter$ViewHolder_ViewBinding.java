/*
 * Finds the eleven row views of CircleEntryAdapter.ViewHolder when constructed and nulls them all
 * on unbind, which may run only once.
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

public class CircleEntryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleEntryAdapter.ViewHolder target;

  @UiThread
  public CircleEntryAdapter$ViewHolder_ViewBinding(CircleEntryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ownType = Utils.findRequiredViewAsType(source, R.id.tv_own_type, "field 'ownType'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.kickOut = Utils.findRequiredViewAsType(source, R.id.tv_kick_out, "field 'kickOut'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'opt'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    // delete and content are bound as plain View because the holder uses them only as the swipe
    // action area and the sliding foreground.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'quit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleEntryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.ownType = null;
    target.info = null;
    target.kickOut = null;
    target.ivCheck = null;
    target.opt = null;
    target.status = null;
    target.delete = null;
    target.content = null;
    target.quit = null;
  }
}
