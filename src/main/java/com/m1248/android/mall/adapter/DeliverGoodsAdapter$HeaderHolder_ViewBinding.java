/*
 * Binds the eight views of the delivery header row to the fields of its holder and clears them
 * again on unbind. Two of them, `lySelect` and `lyNo`, are plain containers. They are fetched with
 * `findRequiredView` and are never cast. The rest are cast to the field's widget type, and the
 * delivery number is the editable field `no`.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class DeliverGoodsAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private DeliverGoodsAdapter.HeaderHolder target;

  @UiThread
  public DeliverGoodsAdapter$HeaderHolder_ViewBinding(DeliverGoodsAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // `lySelect` and `lyNo` are only shown, hidden or clicked by the adapter, so they are looked
    // up as untyped `View` and the lookup still fails if the id is absent.
    target.lySelect = Utils.findRequiredView(source, R.id.ly_select, "field 'lySelect'");
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
    target.lyNo = Utils.findRequiredView(source, R.id.ly_no, "field 'lyNo'");
    // The field named `no` here is an `EditText` under `et_deliver_no`, unlike the `TextView`
    // named `no` in the goods row binding.
    target.no = Utils.findRequiredViewAsType(source, R.id.et_deliver_no, "field 'no'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverGoodsAdapter.HeaderHolder target = this.target;
    // Nulling `target` first makes a repeated `unbind` throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tel = null;
    target.address = null;
    target.rgType = null;
    target.lySelect = null;
    target.company = null;
    target.lyNo = null;
    target.no = null;
  }
}
