/*
 * Connects a SelectGoodsListAdapter.ViewHolder to the views of one inflated row through
 * ButterKnife's Utils lookups. The constructor fills every holder field from the source view and
 * keeps the holder. Later, unbind nulls the same fields and drops the holder, so it can run only
 * once per binding.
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

public class SelectGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private SelectGoodsListAdapter.ViewHolder target;

  @UiThread
  public SelectGoodsListAdapter$ViewHolder_ViewBinding(SelectGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, if the ID is missing under source or if a
    // typed lookup finds a view of another class. The quoted text only feeds that message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'soldCount'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'selected'", CheckedTextView.class);
    // These untyped lookups match the holder's plain View fields, while groupbuy and groupon below
    // need TextView.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.ivDisable = Utils.findRequiredView(source, R.id.iv_disable, "field 'ivDisable'");
    target.tvDisable = Utils.findRequiredView(source, R.id.tv_disable, "field 'tvDisable'");
    target.consignment = Utils.findRequiredView(source, R.id.tv_consignment, "field 'consignment'");
    target.wholesale = Utils.findRequiredView(source, R.id.tv_wholesale, "field 'wholesale'");
    target.vip = Utils.findRequiredView(source, R.id.tv_vip, "field 'vip'");
    target.groupbuy = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy, "field 'groupbuy'", TextView.class);
    target.groupon = Utils.findRequiredViewAsType(source, R.id.tv_groupon, "field 'groupon'", TextView.class);
    target.supply = Utils.findRequiredView(source, R.id.tv_supply, "field 'supply'");
    target.distribute = Utils.findRequiredView(source, R.id.tv_distribute, "field 'distribute'");
    target.lyTag = Utils.findRequiredView(source, R.id.ly_tag, "field 'lyTag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsListAdapter.ViewHolder target = this.target;
    // The first call cleared target, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any bind after this
    // would hit null fields.
    target.image = null;
    target.title = null;
    target.price = null;
    target.soldCount = null;
    target.stock = null;
    target.selected = null;
    target.content = null;
    target.ivDisable = null;
    target.tvDisable = null;
    target.consignment = null;
    target.wholesale = null;
    target.vip = null;
    target.groupbuy = null;
    target.groupon = null;
    target.supply = null;
    target.distribute = null;
    target.lyTag = null;
  }
}
