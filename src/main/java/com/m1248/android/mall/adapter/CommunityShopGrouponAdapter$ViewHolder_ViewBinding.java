/*
 * Looks up each view of a groupon list row by resource id and stores it in the matching field of
 * the groupon adapter's ViewHolder, and nulls those fields on unbind. Binding must happen before
 * the adapter fills a row, and unbind is allowed only once.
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

public class CommunityShopGrouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so that a second unbind call can be detected.
   */
  private CommunityShopGrouponAdapter.ViewHolder target;

  @UiThread
  public CommunityShopGrouponAdapter$ViewHolder_ViewBinding(CommunityShopGrouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing from the row layout or the view has the wrong type.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'share'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'orgPrice'", TextView.class);
    // The share area is stored without a cast because the adapter only sets its click listener.
    target.lyShare = Utils.findRequiredView(source, R.id.ly_share, "field 'lyShare'");
    target.area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'area'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityShopGrouponAdapter.ViewHolder target = this.target;
    // Reading the holder into a local and clearing the field first lets the method null the views
    // while making any repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.share = null;
    target.count = null;
    target.orgPrice = null;
    target.lyShare = null;
    target.area = null;
  }
}
