/*
 * Binds five views of one inflated row, including the edit button, to the fields of a group-list
 * ViewHolder, and clears them on unbind.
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

public class GoodsGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsGroupListAdapter.ViewHolder target;

  @UiThread
  public GoodsGroupListAdapter$ViewHolder_ViewBinding(GoodsGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    // Lookups throw if an id is missing or, for typed fields, the view has another type; edit and
    // content are taken as plain Views.
    target.edit = Utils.findRequiredView(source, R.id.tv_edit, "field 'edit'");
    target.select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'select'", CheckedTextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsGroupListAdapter.ViewHolder target = this.target;
    // With target already null, a repeated unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.count = null;
    target.edit = null;
    target.select = null;
    target.content = null;
  }
}
