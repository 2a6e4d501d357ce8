/*
 * Binds MessageCenterActivity's views: the constructor looks up six TextViews in the source view
 * and stores them in the activity's fields, then gives three layouts debounced click listeners
 * that forward to clickOrder, clickSystem and clickPayback. The three layout views are kept here
 * so that unbind can detach their listeners. unbind clears the activity fields and this object's
 * target, so it can succeed only once per binding.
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

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View orderLayoutView;

  private View systemLayoutView;

  private View paybackLayoutView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the activity window's decor view as the search root, so each id may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.orderDot = Utils.findRequiredViewAsType(source, R.id.order_dot, "field 'orderDot'", TextView.class);
    target.mTvOrderLastDate = Utils.findRequiredViewAsType(source, R.id.tv_order_last_date, "field 'mTvOrderLastDate'", TextView.class);
    target.systemDot = Utils.findRequiredViewAsType(source, R.id.system_dot, "field 'systemDot'", TextView.class);
    target.mTvSystemLastDate = Utils.findRequiredViewAsType(source, R.id.tv_system_last_date, "field 'mTvSystemLastDate'", TextView.class);
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_last_system_msg, "field 'mTvSystem'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_last_order_msg, "field 'mTvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_order, "method 'clickOrder'");
    orderLayoutView = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself, so a burst of
    // taps does not call clickOrder over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_system, "method 'clickSystem'");
    systemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSystem();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_payback, "method 'clickPayback'");
    paybackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPayback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second call finds target already null and throws here, before touching layout fields that
    // were nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDot = null;
    target.mTvOrderLastDate = null;
    target.systemDot = null;
    target.mTvSystemLastDate = null;
    target.mTvSystem = null;
    target.mTvOrder = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which reference the activity.
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    systemLayoutView.setOnClickListener(null);
    systemLayoutView = null;
    paybackLayoutView.setOnClickListener(null);
    paybackLayoutView = null;
  }
}
