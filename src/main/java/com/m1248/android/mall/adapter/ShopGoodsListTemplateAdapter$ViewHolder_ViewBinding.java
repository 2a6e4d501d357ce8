/*
 * Wires the three views of a ShopGoodsListTemplateAdapter row into its ViewHolder fields and later
 * clears them through the Unbinder contract. The constructor runs on the UI thread against the
 * inflated row, and unbind may be called only once.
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

public class ShopGoodsListTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopGoodsListTemplateAdapter.ViewHolder holder;

  @UiThread
  public ShopGoodsListTemplateAdapter$ViewHolder_ViewBinding(ShopGoodsListTemplateAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the layout must provide all three.
    holder.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    holder.use = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'use'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShopGoodsListTemplateAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Because the holder reference is cleared first, any second unbind reaches the exception
    // above.
    this.holder = null;

    holder.ivPreview = null;
    holder.name = null;
    holder.use = null;
  }
}
