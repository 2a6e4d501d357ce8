/*
 * Connects a MarkerPlaceAdapter.ViewHolder to a place row: name and desc text views and the
 * seleted image view are looked up on construction and cleared by a single unbind call.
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

public class MarkerPlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkerPlaceAdapter.ViewHolder holder;

  @UiThread
  public MarkerPlaceAdapter$ViewHolder_ViewBinding(MarkerPlaceAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id makes the lookup throw an IllegalStateException, so list_cell_search_place must
    // contain all three.
    holder.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    holder.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    holder.seleted = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'seleted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkerPlaceAdapter.ViewHolder holder = this.holder;
    // Calling unbind twice fails, because the first call dropped the holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.name = null;
    holder.desc = null;
    holder.seleted = null;
  }
}
