/*
 * Looks up each view of an order-list row in the given root view and stores it in the matching
 * field of OrderListAdapter.ViewHolder, then clears those fields again on unbind. The constructor
 * must finish before the holder's fields are read. Each instance can be unbound only once, because
 * unbind drops its target reference and throws if it finds that reference already gone.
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

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view is not of the stated class, so the row layout must contain every id listed here.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'spec'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
    // Field other is bound to the tv_total_count view; the adapter writes the goods count and the
    // shipping note into it.
    target.other = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'other'", TextView.class);
    target.wholesale = Utils.findRequiredViewAsType(source, R.id.tv_consignment, "field 'wholesale'", TextView.class);
    // The adapter only shows or hides proxy, groupbuy, bottom, shop and the two split views, so
    // they are looked up as plain View without a class check.
    target.proxy = Utils.findRequiredView(source, R.id.tv_proxy, "field 'proxy'");
    target.groupbuy = Utils.findRequiredView(source, R.id.tv_groupbuy, "field 'groupbuy'");
    target.bottom = Utils.findRequiredView(source, R.id.ly_bottom, "field 'bottom'");
    target.gray = Utils.findRequiredViewAsType(source, R.id.btn_gray, "field 'gray'", TextView.class);
    target.orange = Utils.findRequiredViewAsType(source, R.id.btn_orange, "field 'orange'", TextView.class);
    target.shop = Utils.findRequiredView(source, R.id.ly_shop, "field 'shop'");
    target.shopSplit = Utils.findRequiredView(source, R.id.split_shop, "field 'shopSplit'");
    target.bottomSplit = Utils.findRequiredView(source, R.id.opt_split, "field 'bottomSplit'");
    target.distributeSupply = Utils.findRequiredViewAsType(source, R.id.tv_distribute_supply, "field 'distributeSupply'", TextView.class);
    target.supply = Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'supply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to this row's views so the holder no
    // longer keeps them alive.
    target.shopName = null;
    target.status = null;
    target.image = null;
    target.title = null;
    target.spec = null;
    target.num = null;
    target.price = null;
    target.totalPrice = null;
    target.other = null;
    target.wholesale = null;
    target.proxy = null;
    target.groupbuy = null;
    target.bottom = null;
    target.gray = null;
    target.orange = null;
    target.shop = null;
    target.shopSplit = null;
    target.bottomSplit = null;
    target.distributeSupply = null;
    target.supply = null;
  }
}
