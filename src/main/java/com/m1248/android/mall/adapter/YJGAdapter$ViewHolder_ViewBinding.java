/*
 * Binds the activity-list row's views to the fields of YJGAdapter.ViewHolder and clears them,
 * using ButterKnife's Unbinder contract. The constructor resolves each view by id in the inflated
 * row and assigns it to the holder. unbind() detaches the holder and nulls every field it set. A
 * second unbind() throws.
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

public class YJGAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YJGAdapter.ViewHolder target;

  @UiThread
  public YJGAdapter$ViewHolder_ViewBinding(YJGAdapter.ViewHolder target, View source) {
    this.target = target;

    // topBigSplit is kept as a plain View because only its visibility is changed. The other
    // lookups also check the view's class.
    target.topBigSplit = Utils.findRequiredView(source, R.id.top_big_split, "field 'topBigSplit'");
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // tv_price_2 holds the second price shown in the row. If the layout lacks it or it is not a
    // TextView, binding fails immediately.
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'mTvPrice2'", TextView.class);
    target.mTvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'mTvTodayOrder'", TextView.class);
    target.mTvTodayUser = Utils.findRequiredViewAsType(source, R.id.tv_today_user, "field 'mTvTodayUser'", TextView.class);
    target.mTvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'mTvTotalOrder'", TextView.class);
    target.mTvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'mTvTotalUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YJGAdapter.ViewHolder target = this.target;
    // A null target means unbind() already ran, so the binding is treated as spent and the call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields ensures the check above catches any repeated call.
    this.target = null;

    target.topBigSplit = null;
    target.mTvStartTime = null;
    target.mTvStatus = null;
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvPrice2 = null;
    target.mTvTodayOrder = null;
    target.mTvTodayUser = null;
    target.mTvTotalOrder = null;
    target.mTvTotalUser = null;
  }
}
