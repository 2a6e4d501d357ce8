/*
 * Connects a ConsignmentListAdapter.ViewHolder to its row. The constructor looks up ten views by
 * id under the row's root. Views the adapter calls into are typed, while the two price rows and
 * the divider are plain Views, since the adapter only changes their visibility. unbind sets all
 * ten fields back to null.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ConsignmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, or null once unbind has run.
   */
  private ConsignmentListAdapter.ViewHolder target;

  @UiThread
  public ConsignmentListAdapter$ViewHolder_ViewBinding(ConsignmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Plain findRequiredView is enough here because the field is declared as View. It still throws
    // if the id is absent.
    target.lyConsignmentPrice = Utils.findRequiredView(source, R.id.ly_consignment_price, "field 'lyConsignmentPrice'");
    target.consignmentPrice = Utils.findRequiredViewAsType(source, R.id.tv_consignment_price, "field 'consignmentPrice'", TextView.class);
    target.lyPrice = Utils.findRequiredView(source, R.id.ly_price, "field 'lyPrice'");
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'opt'", TextView.class);
    target.lySpecContainer = Utils.findRequiredViewAsType(source, R.id.ly_spec_container, "field 'lySpecContainer'", LinearLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'expand'", TextView.class);
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignmentListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target before releasing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.lyConsignmentPrice = null;
    target.consignmentPrice = null;
    target.lyPrice = null;
    target.price = null;
    target.opt = null;
    target.lySpecContainer = null;
    target.expand = null;
    target.splitLine = null;
  }
}
