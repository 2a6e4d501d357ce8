/*
 * Binds ProxySettingGoodsDetailActivity's views. The constructor fills eight activity fields with
 * views found by id, and hooks the submit button to clickSubmit through a debouncing listener.
 * unbind nulls those fields and detaches the listener.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ProxySettingGoodsDetailActivity_ViewBinding implements Unbinder {
  private ProxySettingGoodsDetailActivity target;

  /**
   * The submit button is not stored on the activity; it is kept here only so that unbind can
   * remove its listener.
   */
  private View submitView;

  @UiThread
  public ProxySettingGoodsDetailActivity_ViewBinding(ProxySettingGoodsDetailActivity target) {
    // Defaults the lookup root to the window decor view, which holds the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxySettingGoodsDetailActivity_ViewBinding(final ProxySettingGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view is not of the given class, naming
    // the field in the message. A layout change therefore fails at bind time rather than as a
    // later null.
    target.type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'type'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
    // These two lookups are untyped: whatever View the id resolves to is assigned as is.
    target.rlBottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.tip = Utils.findRequiredView(source, R.id.tv_tip, "field 'tip'");
    target.mLySkuContainer = Utils.findRequiredViewAsType(source, R.id.ly_sku_container, "field 'mLySkuContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxySettingGoodsDetailActivity target = this.target;
    // The binder's own reference is cleared before the activity's fields, so a repeated call
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.image = null;
    target.title = null;
    target.price = null;
    target.stock = null;
    target.rlBottom = null;
    target.tip = null;
    target.mLySkuContainer = null;

    // Removing the listener drops its hold on the activity, so a click after unbind does nothing.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
