/*
 * Connects a PickAreaListAdapter.ViewHolder to an area row: the constructor stores the name text
 * view and the selected image view, and unbind clears them once.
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

public class PickAreaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickAreaListAdapter.ViewHolder holder;

  @UiThread
  public PickAreaListAdapter$ViewHolder_ViewBinding(PickAreaListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The lookups throw an IllegalStateException naming the field if list_cell_pick_area lacks
    // either id.
    holder.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    holder.selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickAreaListAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the holder reference is already gone.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.name = null;
    holder.selected = null;
  }
}
