/*
 * Wires a SelectSecKillInfoAdapter.ViewHolder to its row layout for ButterKnife. The constructor
 * looks up each view in source by id and stores it in the holder's fields, and unbind clears those
 * fields again. A binding can be unbound only once; a second call fails.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SelectSecKillInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSecKillInfoAdapter.ViewHolder target;

  @UiThread
  public SelectSecKillInfoAdapter$ViewHolder_ViewBinding(SelectSecKillInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name is used only in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.minusCount = Utils.findRequiredViewAsType(source, R.id.tv_minus_count, "field 'minusCount'", TextView.class);
    target.minusPrice = Utils.findRequiredViewAsType(source, R.id.tv_minus_price, "field 'minusPrice'", TextView.class);
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'orgPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'select'", CheckedTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    // content is looked up without a type check because the holder declares it as a plain View.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSecKillInfoAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as spent even if a later line
    // throws; nulling the fields drops the holder's references to the row views.
    this.target = null;

    target.image = null;
    target.title = null;
    target.minusCount = null;
    target.minusPrice = null;
    target.orgPrice = null;
    target.price = null;
    target.select = null;
    target.status = null;
    target.content = null;
  }
}
