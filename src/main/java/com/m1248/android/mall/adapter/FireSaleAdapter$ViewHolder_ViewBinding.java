/*
 * Connects a FireSaleAdapter.ViewHolder to the views of one sale row. The constructor looks up
 * each id inside the row's view tree and stores the typed view in the matching holder field.
 * unbind later nulls those fields again. The binding keeps the holder only between these two
 * calls, so unbind can run at most once.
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

public class FireSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FireSaleAdapter.ViewHolder holder;

  @UiThread
  public FireSaleAdapter$ViewHolder_ViewBinding(FireSaleAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from
    // source, so the row layout must contain all nine ids.
    holder.select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'select'", ImageView.class);
    holder.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    holder.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    holder.opt = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'opt'", ImageView.class);
    holder.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
    holder.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'soldCount'", TextView.class);
    holder.hostDeleted = Utils.findRequiredViewAsType(source, R.id.tv_host_deleted, "field 'hostDeleted'", TextView.class);
    // itemRoot is read as a plain View with no type check, because the adapter only attaches a
    // click listener to it.
    holder.itemRoot = Utils.findRequiredView(source, R.id.item_root, "field 'itemRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FireSaleAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already cleared and fails loudly instead of doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.select = null;
    holder.image = null;
    holder.title = null;
    holder.price = null;
    holder.opt = null;
    holder.stock = null;
    holder.soldCount = null;
    holder.hostDeleted = null;
    holder.itemRoot = null;
  }
}
