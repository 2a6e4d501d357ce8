/*
 * Binds the settlement-list row's views to the fields of SettleAccountGoodsListAdapter.ViewHolder
 * and clears them again, using ButterKnife's Unbinder contract. The constructor looks up each view
 * in the inflated row by resource id and stores it in the holder. unbind() then nulls those same
 * fields. It may run only once per binding.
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

public class SettleAccountGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind(), and that null is what
   * marks the binding as cleared.
   */
  private SettleAccountGoodsListAdapter.ViewHolder target;

  @UiThread
  public SettleAccountGoodsListAdapter$ViewHolder_ViewBinding(SettleAccountGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the row layout or the
    // view is not the requested class. The quoted field name appears in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.earnPriceLb = Utils.findRequiredViewAsType(source, R.id.tv_earn_price_lb, "field 'earnPriceLb'", TextView.class);
    target.earnPrice = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'earnPrice'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNo'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'orderStatus'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
    // detail and tip are looked up with findRequiredView and kept as plain View, so only View
    // methods can be used on them without a cast.
    target.detail = Utils.findRequiredView(source, R.id.tv_detail, "field 'detail'");
    target.tip = Utils.findRequiredView(source, R.id.iv_info, "field 'tip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleAccountGoodsListAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is detached before its fields are cleared, so any later unbind() call hits the
    // check above.
    this.target = null;

    target.image = null;
    target.title = null;
    target.status = null;
    target.price = null;
    target.earnPriceLb = null;
    target.earnPrice = null;
    target.time = null;
    target.orderNo = null;
    target.type = null;
    target.orderStatus = null;
    target.num = null;
    target.detail = null;
    target.tip = null;
  }
}
