/*
 * Binds the settlement payment screen's views to fields of SettlementPayActivity and routes taps
 * on the four payment options to its click methods. The constructor looks up each view by id,
 * assigns it to the activity, and attaches debounced click listeners. It also keeps those four
 * tappable views so that unbind can detach them later. The constructor must run before the
 * activity reads any bound field, and unbind may run only once; it nulls the fields again and
 * removes the listeners.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SettlementPayActivity_ViewBinding implements Unbinder {
  private SettlementPayActivity target;

  /**
   * The four view fields exist only so that unbind can remove the click listeners it attached; the
   * activity's own fields are nulled separately.
   */
  private View viewPayWechat;

  private View viewPayAlipay;

  private View viewPayBalance;

  private View viewPayLess;

  @UiThread
  public SettlementPayActivity_ViewBinding(SettlementPayActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementPayActivity_ViewBinding(final SettlementPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class, and the
    // quoted description names the field in that error; binding therefore fails at once rather
    // than leaving a null field.
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_price, "field 'mTvTradePrice'", TextView.class);
    target.mTvTradeDateTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_date_time, "field 'mTvTradeDateTime'", TextView.class);
    target.mTvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'mTvTradeNo'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // Clickable views are fetched once as plain View, so the same instance can be cast for the
    // field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_wechat, "field 'payWechat' and method 'clickWechat'");
    target.payWechat = Utils.castView(view, R.id.tv_pay_wechat, "field 'payWechat'", TextView.class);
    viewPayWechat = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap cannot start two payment flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_alipay, "field 'payAlipay' and method 'clickAlipay'");
    target.payAlipay = Utils.castView(view, R.id.tv_pay_alipay, "field 'payAlipay'", TextView.class);
    viewPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_balance, "field 'payBalance' and method 'clickBalance'");
    target.payBalance = Utils.castView(view, R.id.tv_pay_balance, "field 'payBalance'", TextView.class);
    viewPayBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_less, "field 'payLess' and method 'clickPayLess'");
    target.payLess = Utils.castView(view, R.id.tv_pay_less, "field 'payLess'", TextView.class);
    viewPayLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPayLess();
      }
    });
    // The single-order and multi-order containers are bound as plain View because the activity
    // only needs their visibility, not a concrete widget type.
    target.singleOrder = Utils.findRequiredView(source, R.id.ly_single_order, "field 'singleOrder'");
    target.multiOrder = Utils.findRequiredView(source, R.id.ly_multi_order, "field 'multiOrder'");
    target.mTvMultiOrder = Utils.findRequiredViewAsType(source, R.id.tv_multi_order, "field 'mTvMultiOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementPayActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSellerName = null;
    target.mTvProductTitle = null;
    target.mTvTradePrice = null;
    target.mTvTradeDateTime = null;
    target.mTvTradeNo = null;
    target.mTvTotalPrice = null;
    target.payWechat = null;
    target.payAlipay = null;
    target.payBalance = null;
    target.payLess = null;
    target.singleOrder = null;
    target.multiOrder = null;
    target.mTvMultiOrder = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewPayWechat.setOnClickListener(null);
    viewPayWechat = null;
    viewPayAlipay.setOnClickListener(null);
    viewPayAlipay = null;
    viewPayBalance.setOnClickListener(null);
    viewPayBalance = null;
    viewPayLess.setOnClickListener(null);
    viewPayLess = null;
  }
}
