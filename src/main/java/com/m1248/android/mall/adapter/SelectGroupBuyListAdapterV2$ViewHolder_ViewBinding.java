/*
 * Binds the seven views of a SelectGroupBuyListAdapterV2.ViewHolder, including the count and tag
 * text views, and releases them in unbind, which can run only once per binding.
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

public class SelectGroupBuyListAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private SelectGroupBuyListAdapterV2.ViewHolder target;

  @UiThread
  public SelectGroupBuyListAdapterV2$ViewHolder_ViewBinding(
      SelectGroupBuyListAdapterV2.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, when the ID is missing under source.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'selected'", CheckedTextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    // count and tag use typed lookups, so a view of another class under those IDs throws during
    // construction.
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupBuyListAdapterV2.ViewHolder target = this.target;
    // The first call set target to null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.selected = null;
    target.content = null;
    target.count = null;
    target.tag = null;
  }
}
