/*
 * Looks up each view of a coupon list row by resource id and stores it in the matching field of
 * the adapter's ViewHolder, then clears those fields again on unbind. The constructor has to run
 * before the adapter reads any holder field, and unbind may be called only once after that.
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

public class CommunityShopCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private CommunityShopCouponAdapter.ViewHolder target;

  @UiThread
  public CommunityShopCouponAdapter$ViewHolder_ViewBinding(CommunityShopCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the row
    // layout lacks the id or the view cannot be cast to the requested type.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    target.earn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'earn'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'share'", TextView.class);
    // The share area is stored as a plain View with no cast, because the adapter only attaches a
    // click listener to it.
    target.lyShare = Utils.findRequiredView(source, R.id.ly_share, "field 'lyShare'");
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'orgPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityShopCouponAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of silently nulling fields on a holder that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.location = null;
    target.earn = null;
    target.price = null;
    target.share = null;
    target.lyShare = null;
    target.orgPrice = null;
  }
}
