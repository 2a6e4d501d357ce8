/*
 * Fills the seven view fields of a SelectGroupBuyListAdapter.ViewHolder from a row view, then
 * clears them again in unbind, which may run only once per binding.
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

public class SelectGroupBuyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGroupBuyListAdapter.ViewHolder target;

  @UiThread
  public SelectGroupBuyListAdapter$ViewHolder_ViewBinding(SelectGroupBuyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing under source or the typed
    // view is of another class.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'soldCount'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'selected'", CheckedTextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupBuyListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second call reaches the check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the holder with no views, so it must not be bound again
    // afterwards.
    target.image = null;
    target.title = null;
    target.price = null;
    target.soldCount = null;
    target.stock = null;
    target.selected = null;
    target.content = null;
  }
}
