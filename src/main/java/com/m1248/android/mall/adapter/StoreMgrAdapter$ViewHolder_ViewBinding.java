/*
 * Binds the store-contact row's views to the fields of StoreMgrAdapter.ViewHolder and clears them,
 * using ButterKnife's Unbinder contract. The constructor looks up each view by id in the inflated
 * row. unbind() nulls the holder's fields and may be called only once.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class StoreMgrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreMgrAdapter.ViewHolder target;

  @UiThread
  public StoreMgrAdapter$ViewHolder_ViewBinding(StoreMgrAdapter.ViewHolder target, View source) {
    this.target = target;

    // topBigSplit and call are kept as plain View. Only visibility and click handling are used on
    // them.
    target.topBigSplit = Utils.findRequiredView(source, R.id.top_big_split, "field 'topBigSplit'");
    target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'contactName'", TextView.class);
    target.contactMobile = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile, "field 'contactMobile'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    // Each lookup is required, so a row layout without btn_call fails here instead of later in
    // bindContact.
    target.call = Utils.findRequiredView(source, R.id.btn_call, "field 'call'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMgrAdapter.ViewHolder target = this.target;
    // Guards against double unbinding. The second call throws because the target was already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBigSplit = null;
    target.contactName = null;
    target.contactMobile = null;
    target.title = null;
    target.location = null;
    target.call = null;
  }
}
