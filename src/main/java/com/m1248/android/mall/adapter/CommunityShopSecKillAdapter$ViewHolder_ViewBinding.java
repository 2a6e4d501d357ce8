/*
 * Looks up each view of a seckill list row by resource id, stores it in the seckill adapter's
 * ViewHolder fields, and nulls them on unbind. The lookup has to finish before the adapter fills a
 * row, and unbind works only once.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CommunityShopSecKillAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings are already gone.
   */
  private CommunityShopSecKillAdapter.ViewHolder target;

  @UiThread
  public CommunityShopSecKillAdapter$ViewHolder_ViewBinding(CommunityShopSecKillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the row
    // layout lacks the id or holds a view of another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'orgPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // Unlike the coupon and groupon rows, the share field here is the whole share layout, stored
    // as a plain View because it only receives a click listener.
    target.share = Utils.findRequiredView(source, R.id.ly_share, "field 'share'");
    target.stock = Utils.findRequiredViewAsType(source, R.id.tv_less_stock, "field 'stock'", TextView.class);
    target.pbStock = Utils.findRequiredViewAsType(source, R.id.pb_stock, "field 'pbStock'", ProgressBar.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'area'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityShopSecKillAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.orgPrice = null;
    target.price = null;
    target.share = null;
    target.stock = null;
    target.pbStock = null;
    target.area = null;
  }
}
