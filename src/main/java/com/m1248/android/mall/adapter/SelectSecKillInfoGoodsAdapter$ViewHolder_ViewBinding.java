/*
 * Connects a SelectSecKillInfoGoodsAdapter.ViewHolder to its inflated row. The constructor finds
 * each view in source by id and assigns it to the matching holder field, and unbind sets all those
 * fields back to null. A binding can be cleared only once.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SelectSecKillInfoGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSecKillInfoGoodsAdapter.ViewHolder target;

  @UiThread
  public SelectSecKillInfoGoodsAdapter$ViewHolder_ViewBinding(
      SelectSecKillInfoGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has a different class.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.minusCount = Utils.findRequiredViewAsType(source, R.id.tv_minus_count, "field 'minusCount'", TextView.class);
    target.minusPrice = Utils.findRequiredViewAsType(source, R.id.tv_minus_price, "field 'minusPrice'", TextView.class);
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'orgPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'select'", CheckedTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    // content needs no cast, as the holder types it as View.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSecKillInfoGoodsAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so the holder is released even before its fields are cleared.
    this.target = null;

    target.image = null;
    target.title = null;
    target.minusCount = null;
    target.minusPrice = null;
    target.orgPrice = null;
    target.price = null;
    target.select = null;
    target.status = null;
    target.content = null;
  }
}
