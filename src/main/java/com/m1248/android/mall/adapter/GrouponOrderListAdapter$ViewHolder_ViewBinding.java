/*
 * Binds the view fields of a GrouponOrderListAdapter.ViewHolder to the views of one order cell and
 * clears them on unbind. All lookups happen in the constructor. unbind() may be called only once;
 * it nulls its reference to the holder and each field it set.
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

public class GrouponOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can null the same fields; it is set to null after the first unbind.
   */
  private GrouponOrderListAdapter.ViewHolder target;

  @UiThread
  public GrouponOrderListAdapter$ViewHolder_ViewBinding(GrouponOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the layout lacks the id. The AsType
    // calls also cast the view to the given class.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
    target.gray = Utils.findRequiredViewAsType(source, R.id.btn_gray, "field 'gray'", TextView.class);
    target.orange = Utils.findRequiredViewAsType(source, R.id.btn_orange, "field 'orange'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'totalCount'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
    target.distributeSupply = Utils.findRequiredViewAsType(source, R.id.tv_distribute_supply, "field 'distributeSupply'", TextView.class);
    // proxy is bound as a plain View because the adapter only changes its visibility.
    target.proxy = Utils.findRequiredView(source, R.id.tv_proxy, "field 'proxy'");
    target.supply = Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'supply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponOrderListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder release its views after unbinding.
    target.shopName = null;
    target.status = null;
    target.image = null;
    target.title = null;
    target.price = null;
    target.num = null;
    target.gray = null;
    target.orange = null;
    target.totalCount = null;
    target.totalPrice = null;
    target.distributeSupply = null;
    target.proxy = null;
    target.supply = null;
  }
}
