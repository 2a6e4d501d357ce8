/*
 * Wires each view field of a ProxyGoodsSettingAdapter.ViewHolder to its child view in an inflated
 * list cell, and clears those fields again on unbind. The constructor looks up nine views by id in
 * the given source view and casts each to its field's type. unbind then sets the same nine fields
 * to null.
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

public class ProxyGoodsSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ProxyGoodsSettingAdapter.ViewHolder holder;

  @UiThread
  public ProxyGoodsSettingAdapter$ViewHolder_ViewBinding(ProxyGoodsSettingAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // requested class; the quoted field name goes into that error message.
    holder.type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'type'", ImageView.class);
    holder.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    holder.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    holder.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    holder.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
    holder.view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'view'", TextView.class);
    holder.delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'delete'", TextView.class);
    holder.setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'setting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyGoodsSettingAdapter.ViewHolder holder = this.holder;
    // A second unbind call reaches this check and throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped before the fields are cleared, so the binding no longer holds the holder after this
    // point.
    this.holder = null;

    holder.type = null;
    holder.status = null;
    holder.image = null;
    holder.title = null;
    holder.price = null;
    holder.stock = null;
    holder.view = null;
    holder.delete = null;
    holder.setting = null;
  }
}
