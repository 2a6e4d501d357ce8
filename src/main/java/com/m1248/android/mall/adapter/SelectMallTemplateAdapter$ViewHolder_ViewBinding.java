/*
 * Looks up the seven views a SelectMallTemplateAdapter.ViewHolder needs in a template cell by id
 * and assigns them to its fields, then clears them on unbind. Five fields are cast to concrete
 * widget types, while mask and businessTag use findRequiredView and stay plain Views.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SelectMallTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMallTemplateAdapter.ViewHolder holder;

  @UiThread
  public SelectMallTemplateAdapter$ViewHolder_ViewBinding(SelectMallTemplateAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    holder.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    holder.opt = Utils.findRequiredViewAsType(source, R.id.btn_opt, "field 'opt'", TextView.class);
    // No type check is needed because mask is declared as View; the lookup still throws if the id
    // is absent.
    holder.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    holder.content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'content'", RelativeLayout.class);
    holder.businessTag = Utils.findRequiredView(source, R.id.iv_business_tag, "field 'businessTag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMallTemplateAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped first, so any later unbind fails the null check above.
    this.holder = null;

    holder.icon = null;
    holder.name = null;
    holder.desc = null;
    holder.opt = null;
    holder.mask = null;
    holder.content = null;
    holder.businessTag = null;
  }
}
