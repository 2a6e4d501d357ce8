/*
 * Binds the five views of a proxy-data row (avatar, name, date, price and level) into
 * ProxyDataListAdapter.ViewHolder and nulls them again on unbind. A second unbind throws because
 * the first one already cleared target.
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

public class ProxyDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProxyDataListAdapter.ViewHolder target;

  @UiThread
  public ProxyDataListAdapter$ViewHolder_ViewBinding(ProxyDataListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent from source or the view has
    // another class, so the row layout must hold all five ids.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyDataListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.date = null;
    target.price = null;
    target.level = null;
  }
}
