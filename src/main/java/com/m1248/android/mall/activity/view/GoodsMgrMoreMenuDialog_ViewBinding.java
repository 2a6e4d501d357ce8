/*
 * Butter Knife binding for GoodsMgrMoreMenuDialog that finds the tv_add and tv_share views in the
 * given source view and stores them in the target's group and batch fields. It also wires
 * debounced clicks on them to clickAdd and clickShare. unbind reverses every step and may run only
 * once.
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

public class GoodsMgrMoreMenuDialog_ViewBinding implements Unbinder {
  private GoodsMgrMoreMenuDialog target;

  /**
   * Kept so unbind can detach the click listener from tv_add after the target's fields are
   * cleared.
   */
  private View viewTvAdd;

  private View viewTvShare;

  @UiThread
  public GoodsMgrMoreMenuDialog_ViewBinding(final GoodsMgrMoreMenuDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_add is absent from source, and the description string appears
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'group' and method 'clickAdd'");
    target.group = Utils.castView(view, R.id.tv_add, "field 'group'", TextView.class);
    viewTvAdd = view;
    // The debouncing listener ignores clicks arriving in quick succession, so rapid taps reach
    // clickAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'batch' and method 'clickShare'");
    target.batch = Utils.castView(view, R.id.tv_share, "field 'batch'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMgrMoreMenuDialog target = this.target;
    // A second unbind fails here because the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.batch = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
