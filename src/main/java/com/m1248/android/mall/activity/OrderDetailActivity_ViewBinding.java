/*
 * Binds the views of OrderDetailActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * in the given view and fails if any view is missing or has the wrong type. unbind nulls every
 * field and may run only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mBtn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'mBtn1'", TextView.class);
    target.mBtn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'mBtn2'", TextView.class);
    target.mBtn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'mBtn3'", TextView.class);
    target.mBtnSeller = Utils.findRequiredViewAsType(source, R.id.tv_opt_seller, "field 'mBtnSeller'", TextView.class);
    target.lySeller = Utils.findRequiredView(source, R.id.ly_seller, "field 'lySeller'");
    target.lyBuyer = Utils.findRequiredView(source, R.id.ly_buyer, "field 'lyBuyer'");
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtnSeller = null;
    target.lySeller = null;
    target.lyBuyer = null;
  }
}
