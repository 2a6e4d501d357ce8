/*
 * Binds each view field of the statistics row holder to its view in the inflated row, and clears
 * those fields again on unbind. The constructor resolves every id inside source and fails at once
 * if a view is missing or is not a TextView where one is required. unbind nulls the same fields
 * and may run only once per binding.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class DataStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private DataStatisticsAdapter.ViewHolder holder;

  @UiThread
  public DataStatisticsAdapter$ViewHolder_ViewBinding(DataStatisticsAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The same row layout serves both the header and the shop rows, so every id, header and item
    // alike, must exist in it, or this lookup throws for each row.
    holder.lyHeader = Utils.findRequiredView(source, R.id.ly_header, "field 'lyHeader'");
    holder.headerExtraBg = Utils.findRequiredView(source, R.id.header_extra_bg, "field 'headerExtraBg'");
    // Typed lookups also cast; a view with this id that is not a TextView fails here rather than
    // later in bindData.
    holder.mTvTodayAmount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'mTvTodayAmount'", TextView.class);
    holder.mTvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'mTvTodayOrder'", TextView.class);
    holder.mTvTodayUser = Utils.findRequiredViewAsType(source, R.id.tv_today_user, "field 'mTvTodayUser'", TextView.class);
    holder.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    holder.mTvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'mTvTotalOrder'", TextView.class);
    holder.mTvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'mTvTotalUser'", TextView.class);
    holder.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    holder.mTvItemTodayAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_today_amount, "field 'mTvItemTodayAmount'", TextView.class);
    holder.mTvItemTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_item_today_order, "field 'mTvItemTodayOrder'", TextView.class);
    holder.mTvItemTodayUser = Utils.findRequiredViewAsType(source, R.id.tv_item_today_user, "field 'mTvItemTodayUser'", TextView.class);
    holder.mTvItemTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_total_amount, "field 'mTvItemTotalAmount'", TextView.class);
    holder.mTvItemTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_item_total_order, "field 'mTvItemTotalOrder'", TextView.class);
    holder.mTvItemTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_item_total_user, "field 'mTvItemTotalUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be reset after the shared reference is cleared.
    DataStatisticsAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes any repeated call hit the null check above and throw.
    this.holder = null;

    // Releases the row's views so the holder no longer keeps them reachable after unbinding.
    holder.lyHeader = null;
    holder.headerExtraBg = null;
    holder.mTvTodayAmount = null;
    holder.mTvTodayOrder = null;
    holder.mTvTodayUser = null;
    holder.mTvTotalAmount = null;
    holder.mTvTotalOrder = null;
    holder.mTvTotalUser = null;
    holder.mTvShopName = null;
    holder.mTvItemTodayAmount = null;
    holder.mTvItemTodayOrder = null;
    holder.mTvItemTodayUser = null;
    holder.mTvItemTotalAmount = null;
    holder.mTvItemTotalOrder = null;
    holder.mTvItemTotalUser = null;
  }
}
