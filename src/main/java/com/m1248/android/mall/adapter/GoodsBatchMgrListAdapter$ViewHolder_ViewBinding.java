/*
 * Binds the seventeen views of a batch-management goods row to the fields of its holder and clears
 * them all on unbind. Views that the adapter only shows, hides or clicks are fetched untyped.
 * Views it writes text to, and the check mark, are cast to `ImageView`, `TextView` or
 * `CheckedTextView`. Any missing id fails the lookup at once.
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

public class GoodsBatchMgrListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsBatchMgrListAdapter.ViewHolder target;

  @UiThread
  public GoodsBatchMgrListAdapter$ViewHolder_ViewBinding(GoodsBatchMgrListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, when the id is absent or the view cannot
    // be cast, so a mismatch appears when the holder is built.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'soldCount'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
    // The selection mark sits under `iv_select` but is a `CheckedTextView`, since the adapter
    // calls `setChecked` on it.
    target.selected = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'selected'", CheckedTextView.class);
    // `content` is the clickable area the adapter attaches the row tap listener to, so it needs no
    // cast.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.consignment = Utils.findRequiredView(source, R.id.tv_consignment, "field 'consignment'");
    target.wholesale = Utils.findRequiredView(source, R.id.tv_wholesale, "field 'wholesale'");
    target.vip = Utils.findRequiredView(source, R.id.tv_vip, "field 'vip'");
    // `groupbuy` and `groupon` are cast to `TextView` even though the adapter only toggles their
    // visibility.
    target.groupbuy = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy, "field 'groupbuy'", TextView.class);
    target.groupon = Utils.findRequiredViewAsType(source, R.id.tv_groupon, "field 'groupon'", TextView.class);
    target.supply = Utils.findRequiredView(source, R.id.tv_supply, "field 'supply'");
    target.distribute = Utils.findRequiredView(source, R.id.tv_distribute, "field 'distribute'");
    // `lyTag` holds the label badges and is hidden by the adapter when no label applies or the
    // goods is disabled.
    target.lyTag = Utils.findRequiredView(source, R.id.ly_tag, "field 'lyTag'");
    target.ivDisable = Utils.findRequiredView(source, R.id.iv_disable, "field 'ivDisable'");
    target.tvDisable = Utils.findRequiredView(source, R.id.tv_disable, "field 'tvDisable'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBatchMgrListAdapter.ViewHolder target = this.target;
    // Nulling `target` before clearing makes a second `unbind` throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.soldCount = null;
    target.stock = null;
    target.selected = null;
    target.content = null;
    target.consignment = null;
    target.wholesale = null;
    target.vip = null;
    target.groupbuy = null;
    target.groupon = null;
    target.supply = null;
    target.distribute = null;
    target.lyTag = null;
    target.ivDisable = null;
    target.tvDisable = null;
  }
}
