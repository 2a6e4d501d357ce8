/*
 * Butter Knife binding that fills GoodsMgrOptDialog's five option TextView fields from the
 * inflated dialog view and clears them again on unbind.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class GoodsMgrOptDialog_ViewBinding implements Unbinder {
  private GoodsMgrOptDialog target;

  @UiThread
  public GoodsMgrOptDialog_ViewBinding(GoodsMgrOptDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView. The dialog layout must
    // therefore contain all five ids, even for options that stay hidden.
    target.mTvOptEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvOptEdit'", TextView.class);
    target.mTvOptSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'mTvOptSoldOut'", TextView.class);
    target.mTvOptPutaway = Utils.findRequiredViewAsType(source, R.id.tv_putaway, "field 'mTvOptPutaway'", TextView.class);
    target.mTvOptDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvOptDelete'", TextView.class);
    target.mTvOptShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvOptShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMgrOptDialog target = this.target;
    // unbind works only once; a repeat call throws because target was nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOptEdit = null;
    target.mTvOptSoldOut = null;
    target.mTvOptPutaway = null;
    target.mTvOptDelete = null;
    target.mTvOptShare = null;
  }
}
