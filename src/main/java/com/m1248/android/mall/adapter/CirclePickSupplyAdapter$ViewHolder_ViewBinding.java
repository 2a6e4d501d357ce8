/*
 * Attaches the eight view fields of CirclePickSupplyAdapter.ViewHolder, including the check icon,
 * to views found by id in a row view, and clears them on unbind. The row must contain every id
 * with the matching view type. unbind works only once: it nulls the held holder, so a repeat call
 * throws IllegalStateException.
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

public class CirclePickSupplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder bound by the constructor, null after unbind.
   */
  private CirclePickSupplyAdapter.ViewHolder target;

  @UiThread
  public CirclePickSupplyAdapter$ViewHolder_ViewBinding(CirclePickSupplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.ownType = Utils.findRequiredViewAsType(source, R.id.tv_own_type, "field 'ownType'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'month'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.kickOut = Utils.findRequiredViewAsType(source, R.id.tv_kick_out, "field 'kickOut'", TextView.class);
    // The check icon is required like the other views even when the adapter is not checkable,
    // because hiding it happens at bind time.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePickSupplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.desc = null;
    target.ownType = null;
    target.month = null;
    target.info = null;
    target.kickOut = null;
    target.ivCheck = null;
  }
}
