/*
 * Binds GrouponOrderDetailActivity's list view, bottom bar and bottom text view from the layout,
 * and unbind sets all three fields back to null. There are no click bindings, because the activity
 * sets the bottom button's listener in code.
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

public class GrouponOrderDetailActivity_ViewBinding implements Unbinder {
  private GrouponOrderDetailActivity target;

  @UiThread
  public GrouponOrderDetailActivity_ViewBinding(GrouponOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrouponOrderDetailActivity_ViewBinding(GrouponOrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing, and the typed ones also throw on a wrong
    // view type, so the layout must contain all three ids.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.bottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottom'");
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponOrderDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.bottom = null;
    target.mTvBottom = null;
  }
}
