/*
 * Binds each view field of a GoodsMgrListAdapter.ViewHolder to the matching view under a list
 * cell's root, then clears those fields again on unbind. The constructor does all lookups at once.
 * unbind() may run only once per binding; it drops the holder reference and nulls every field it
 * set.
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

public class GoodsMgrListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is kept only so unbind() can clear the same fields, and is set to
   * null once that happens.
   */
  private GoodsMgrListAdapter.ViewHolder target;

  @UiThread
  public GoodsMgrListAdapter$ViewHolder_ViewBinding(GoodsMgrListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source; the quoted field text names the
    // field in that error, so a changed layout fails here and not later with a null.
    target.itemRoot = Utils.findRequiredView(source, R.id.item_root, "field 'itemRoot'");
    // The AsType variant also casts the found view to the given class, so a layout that swaps the
    // widget type fails at bind time.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'soldCount'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
    // These badge and marker views are bound as plain View because the adapter only toggles their
    // visibility.
    target.consignment = Utils.findRequiredView(source, R.id.tv_consignment, "field 'consignment'");
    target.wholesale = Utils.findRequiredView(source, R.id.tv_wholesale, "field 'wholesale'");
    target.vip = Utils.findRequiredView(source, R.id.tv_vip, "field 'vip'");
    target.groupbuy = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy, "field 'groupbuy'", TextView.class);
    target.groupon = Utils.findRequiredViewAsType(source, R.id.tv_groupon, "field 'groupon'", TextView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'opt'", ImageView.class);
    target.opt2 = Utils.findRequiredViewAsType(source, R.id.iv_option_2, "field 'opt2'", ImageView.class);
    target.lyTag = Utils.findRequiredView(source, R.id.ly_tag, "field 'lyTag'");
    target.splitBar = Utils.findRequiredView(source, R.id.split_bar, "field 'splitBar'");
    target.supply = Utils.findRequiredView(source, R.id.tv_supply, "field 'supply'");
    target.distribute = Utils.findRequiredView(source, R.id.tv_distribute, "field 'distribute'");
    target.ivDisable = Utils.findRequiredView(source, R.id.iv_disable, "field 'ivDisable'");
    target.tvDisable = Utils.findRequiredView(source, R.id.tv_disable, "field 'tvDisable'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMgrListAdapter.ViewHolder target = this.target;
    // A second unbind() on the same binding throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the views once the cell is
    // unbound.
    target.itemRoot = null;
    target.image = null;
    target.title = null;
    target.price = null;
    target.soldCount = null;
    target.stock = null;
    target.consignment = null;
    target.wholesale = null;
    target.vip = null;
    target.groupbuy = null;
    target.groupon = null;
    target.opt = null;
    target.opt2 = null;
    target.lyTag = null;
    target.splitBar = null;
    target.supply = null;
    target.distribute = null;
    target.ivDisable = null;
    target.tvDisable = null;
  }
}
