/*
 * Connects the name, description and selection-mark fields of SearchPlaceAdapter.ViewHolder to
 * their views in a list cell by id. It fails at once if a view is missing or of the wrong type,
 * and nulls the fields again on unbind.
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

public class SearchPlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPlaceAdapter.ViewHolder holder;

  @UiThread
  public SearchPlaceAdapter$ViewHolder_ViewBinding(SearchPlaceAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    holder.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    holder.seleted = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'seleted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlaceAdapter.ViewHolder holder = this.holder;
    // Throws on a second unbind, because the first one already cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.name = null;
    holder.desc = null;
    holder.seleted = null;
  }
}
