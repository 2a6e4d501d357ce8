/*
 * Binds GoodsPublishSetStartPriceActivity's views. It assigns the recycler view, routes submit
 * clicks to clickSave, and unbind releases both so the binding no longer points at the activity's
 * views or listener.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class GoodsPublishSetStartPriceActivity_ViewBinding implements Unbinder {
  private GoodsPublishSetStartPriceActivity target;

  private View submitView;

  @UiThread
  public GoodsPublishSetStartPriceActivity_ViewBinding(
      GoodsPublishSetStartPriceActivity target) {
    // When only the activity is given, its window's decor view is the root the views are looked up
    // from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPublishSetStartPriceActivity_ViewBinding(
      final GoodsPublishSetStartPriceActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type, so the layout must
    // contain recycler_view as a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSave'");
    submitView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap runs clickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPublishSetStartPriceActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    // The listener is removed before the field is dropped, so the button stops holding a reference
    // to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
