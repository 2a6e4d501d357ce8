/*
 * Finds the ten views of a shipping-template row by id and assigns them to the row holder, then
 * clears them on unbind so the holder no longer refers to the row. Typed lookups check both that a
 * view is present and that it has the expected type. lyNormal, the section the adapter hides for
 * extra-info rows, is fetched as a plain View with only a presence check.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class LogisticsTemplateDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsTemplateDetailAdapter.ViewHolder target;

  @UiThread
  public LogisticsTemplateDetailAdapter$ViewHolder_ViewBinding(LogisticsTemplateDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws during construction, so the row layout must contain
    // every view listed here.
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    target.lyNormal = Utils.findRequiredView(source, R.id.ly_normal, "field 'lyNormal'");
    target.fromLabel = Utils.findRequiredViewAsType(source, R.id.tv_from_label, "field 'fromLabel'", TextView.class);
    target.stepLabel = Utils.findRequiredViewAsType(source, R.id.tv_step_label, "field 'stepLabel'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'from'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'step'", TextView.class);
    target.priceExtra = Utils.findRequiredViewAsType(source, R.id.tv_price_extra, "field 'priceExtra'", TextView.class);
    target.extra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'extra'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsTemplateDetailAdapter.ViewHolder target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so adding a field needs a matching
    // line in both places.
    target.type = null;
    target.location = null;
    target.lyNormal = null;
    target.fromLabel = null;
    target.stepLabel = null;
    target.from = null;
    target.price = null;
    target.step = null;
    target.priceExtra = null;
    target.extra = null;
  }
}
