/*
 * Connects a FireSaleCircleListAdapter.ViewHolder to a circle row: the constructor fills the icon,
 * title, ownType and info fields from the row's view tree, and unbind nulls them once.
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

public class FireSaleCircleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FireSaleCircleListAdapter.ViewHolder holder;

  @UiThread
  public FireSaleCircleListAdapter$ViewHolder_ViewBinding(FireSaleCircleListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws an IllegalStateException naming the field if source lacks the id, so
    // list_cell_firesale_circle must define all four ids.
    holder.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    holder.ownType = Utils.findRequiredViewAsType(source, R.id.tv_own_type, "field 'ownType'", TextView.class);
    holder.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireSaleCircleListAdapter.ViewHolder holder = this.holder;
    // A repeated unbind fails instead of passing silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.icon = null;
    holder.title = null;
    holder.ownType = null;
    holder.info = null;
  }
}
