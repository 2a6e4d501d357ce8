/*
 * Wires the material note row of MarketingToolActivity to clickNote through a debouncing listener,
 * finding the row under the decor view when no root is given. unbind removes the listener and
 * clears the references, and it throws if it runs again.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class MarketingToolActivity_ViewBinding implements Unbinder {
  private MarketingToolActivity target;

  /**
   * Kept so that unbind can detach the listener from this view.
   */
  private View viewNote;

  @UiThread
  public MarketingToolActivity_ViewBinding(MarketingToolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingToolActivity_ViewBinding(final MarketingToolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ly_material_note, "method 'clickNote'");
    viewNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNote();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewNote.setOnClickListener(null);
    viewNote = null;
  }
}
