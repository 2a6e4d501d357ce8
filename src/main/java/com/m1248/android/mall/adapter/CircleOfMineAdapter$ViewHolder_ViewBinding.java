/*
 * Attaches the eleven view fields of CircleOfMineAdapter.ViewHolder to views found by id in a row
 * view, and detaches them on unbind. unbind can succeed only once after construction: it clears
 * the held holder, so a second call throws IllegalStateException.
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

public class CircleOfMineAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on this.
   */
  private CircleOfMineAdapter.ViewHolder target;

  @UiThread
  public CircleOfMineAdapter$ViewHolder_ViewBinding(CircleOfMineAdapter.ViewHolder target,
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
    // delete and content are plain View lookups that are checked only for presence, because their
    // fields are typed View. Both must still exist in the row layout, or binding throws.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'quit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOfMineAdapter.ViewHolder target = this.target;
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
    // Nulling these fields means the holder no longer refers to the row's views once it is
    // unbound.
    target.delete = null;
    target.content = null;
    target.quit = null;
  }
}
