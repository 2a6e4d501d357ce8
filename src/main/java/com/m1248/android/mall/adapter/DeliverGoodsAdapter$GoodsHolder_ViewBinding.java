/*
 * Binds the six views of a goods row in the delivery list to the fields of its holder, then clears
 * them on unbind. The constructor looks up each view by id inside the row view and casts it to the
 * field's type. `unbind` nulls the fields and refuses a second call.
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

public class DeliverGoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private DeliverGoodsAdapter.GoodsHolder target;

  @UiThread
  public DeliverGoodsAdapter$GoodsHolder_ViewBinding(DeliverGoodsAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception quoting the given field description when
    // the id is missing or the view has another type, so a layout mismatch shows up when the row
    // is created rather than later as a null field.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'spec'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // `target` is read into a local and the field is nulled before the views are cleared, so a
    // second `unbind` hits the check and throws.
    DeliverGoodsAdapter.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.price = null;
    target.count = null;
    target.spec = null;
    target.no = null;
  }
}
