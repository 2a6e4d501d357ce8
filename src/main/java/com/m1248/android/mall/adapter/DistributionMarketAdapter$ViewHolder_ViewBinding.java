/*
 * Binds the ten view fields of the circle market row holder to views found in the inflated row,
 * and clears them on unbind. Missing views, or views of the wrong type, make the constructor
 * throw. unbind works once, and a second call throws.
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

public class DistributionMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value signals that the bindings were already cleared.
   */
  private DistributionMarketAdapter.ViewHolder holder;

  @UiThread
  public DistributionMarketAdapter$ViewHolder_ViewBinding(DistributionMarketAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    holder.ownType = Utils.findRequiredViewAsType(source, R.id.tv_own_type, "field 'ownType'", TextView.class);
    holder.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    holder.kickOut = Utils.findRequiredViewAsType(source, R.id.tv_kick_out, "field 'kickOut'", TextView.class);
    holder.opt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'opt'", TextView.class);
    holder.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    // Looked up as plain Views: delete only supplies its width as the swipe action width, and
    // content is the part that slides.
    holder.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    holder.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    holder.quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'quit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fields reachable for clearing after the shared reference is dropped.
    DistributionMarketAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call fails the null check and throws.
    this.holder = null;

    holder.icon = null;
    holder.title = null;
    holder.ownType = null;
    holder.info = null;
    holder.kickOut = null;
    holder.opt = null;
    holder.status = null;
    holder.delete = null;
    holder.content = null;
    holder.quit = null;
  }
}
