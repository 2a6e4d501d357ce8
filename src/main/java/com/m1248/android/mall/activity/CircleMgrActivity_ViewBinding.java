/*
 * Connects CircleMgrActivity's two TextView fields and its two clickable rows. Each row gets a
 * debouncing listener that calls clickJoin or clickSupply on the activity. The row views are kept
 * in fields so that unbind can detach those listeners, after which all references are cleared.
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

public class CircleMgrActivity_ViewBinding implements Unbinder {
  private CircleMgrActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these rows.
   */
  private View joinView;
  private View supplyView;

  @UiThread
  public CircleMgrActivity_ViewBinding(CircleMgrActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMgrActivity_ViewBinding(final CircleMgrActivity target, View source) {
    this.target = target;

    target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
    target.mTvSupplyCount = Utils.findRequiredViewAsType(source, R.id.tv_supply_count, "field 'mTvSupplyCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_join, "method 'clickJoin'");
    joinView = view;
    // The debouncing listener ignores clicks that follow too closely, so a double tap opens the
    // application list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supply, "method 'clickSupply'");
    supplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSupply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMgrActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJoinCount = null;
    target.mTvSupplyCount = null;

    // Removing the listeners drops their captured reference to the activity along with the row
    // views.
    joinView.setOnClickListener(null);
    joinView = null;
    supplyView.setOnClickListener(null);
    supplyView = null;
  }
}
