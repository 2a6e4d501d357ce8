/*
 * Looks up the seven views of a circle-apply row by id, each required and cast to its widget type,
 * and stores them on a CircleApplyListAdapter.CViewHolder. unbind nulls them again.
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

public class CircleApplyListAdapter$CViewHolder_ViewBinding implements Unbinder {
  private CircleApplyListAdapter.CViewHolder target;

  @UiThread
  public CircleApplyListAdapter$CViewHolder_ViewBinding(CircleApplyListAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the expected class, so
    // a layout change shows up as soon as a row is created.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.ownType = Utils.findRequiredViewAsType(source, R.id.tv_own_type, "field 'ownType'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.kickOut = Utils.findRequiredViewAsType(source, R.id.tv_kick_out, "field 'kickOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable after the binder's field is cleared.
    CircleApplyListAdapter.CViewHolder target = this.target;
    // Throws on a second call, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.desc = null;
    target.info = null;
    target.ownType = null;
    target.status = null;
    target.kickOut = null;
  }
}
