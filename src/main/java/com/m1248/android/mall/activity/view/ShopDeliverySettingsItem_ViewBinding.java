/*
 * Links ShopDeliverySettingsItem's three separators, its three text fields and its four click
 * areas to views looked up by id, and releases them in unbind. The one-argument constructor uses
 * the item itself as the search root, matching how the item binds itself in init. Each click area
 * forwards to its handler, clickOrderTime, clickDeliveryDate, clickDeliveryTime or clickDelete,
 * through a debouncing listener that ignores a rapid repeat tap. The views that carry listeners
 * are stored in fields so unbind can remove the listeners. After unbind the item's view fields are
 * null, so any later item method that touches them, such as setPosition, fails with a
 * NullPointerException.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopDeliverySettingsItem_ViewBinding implements Unbinder {
  private ShopDeliverySettingsItem target;

  private View orderTimeView;

  private View deliveryDateView;

  private View deliveryTimeView;

  private View deleteView;

  @UiThread
  public ShopDeliverySettingsItem_ViewBinding(ShopDeliverySettingsItem target) {
    // The item is both the target and the root searched for child views.
    this(target, target);
  }

  @UiThread
  public ShopDeliverySettingsItem_ViewBinding(final ShopDeliverySettingsItem target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is missing from the
    // item's layout.
    target.topBigSplit = Utils.findRequiredView(source, R.id.top_big_split, "field 'topBigSplit'");
    target.topSplit = Utils.findRequiredView(source, R.id.top_split, "field 'topSplit'");
    target.bottomSplit = Utils.findRequiredView(source, R.id.bottom_split, "field 'bottomSplit'");
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'mTvDeliveryDate'", TextView.class);
    target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
    // The stored reference lets unbind remove this listener.
    view = Utils.findRequiredView(source, R.id.ly_order_time, "method 'clickOrderTime'");
    orderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOrderTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_delivery_date, "method 'clickDeliveryDate'");
    deliveryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDeliveryDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_delivery_time, "method 'clickDeliveryTime'");
    deliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDeliveryTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'clickDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDeliverySettingsItem target = this.target;
    // Rejects a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBigSplit = null;
    target.topSplit = null;
    target.bottomSplit = null;
    target.mTvOrderTime = null;
    target.mTvDeliveryDate = null;
    target.mTvDeliveryTime = null;

    // Removing the listeners stops these views from holding the item through the anonymous
    // listeners.
    orderTimeView.setOnClickListener(null);
    orderTimeView = null;
    deliveryDateView.setOnClickListener(null);
    deliveryDateView = null;
    deliveryTimeView.setOnClickListener(null);
    deliveryTimeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
