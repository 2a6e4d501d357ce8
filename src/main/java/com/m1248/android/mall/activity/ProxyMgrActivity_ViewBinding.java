/*
 * Wires the two entries of ProxyMgrActivity to its click methods. The constructor finds each view
 * by id, keeps it in a field and sets a listener that calls the activity. unbind removes both
 * listeners and drops the references.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ProxyMgrActivity_ViewBinding implements Unbinder {
  private ProxyMgrActivity target;

  /**
   * Both views are kept only so that unbind can detach their listeners.
   */
  private View goodsView;

  private View memberView;

  @UiThread
  public ProxyMgrActivity_ViewBinding(ProxyMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyMgrActivity_ViewBinding(final ProxyMgrActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and names the method in the message, so a missing view
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_goods, "method 'clickGoods'");
    goodsView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // clickGoods only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "method 'clickMember'");
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMember();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the listeners and view references are cleared here, because this binder assigns no
    // fields on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goodsView.setOnClickListener(null);
    goodsView = null;
    memberView.setOnClickListener(null);
    memberView = null;
  }
}
