/*
 * Binds four views of one inflated row to the fields of a group-selection ViewHolder, and clears
 * those fields again on unbind.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class GoodsGroupList4SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsGroupList4SelectAdapter.ViewHolder target;

  @UiThread
  public GoodsGroupList4SelectAdapter$ViewHolder_ViewBinding(GoodsGroupList4SelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches below source and throws if the id is absent or the view has another
    // type, so the row layout must contain all four ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'select'", CheckedTextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsGroupList4SelectAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.count = null;
    target.select = null;
    target.content = null;
  }
}
