/*
 * Binds the filter list view of the overlay by its id and clears it on unbind; a missing id fails
 * at bind time.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class MultiFilterView_ViewBinding implements Unbinder {
  private MultiFilterView target;

  @UiThread
  public MultiFilterView_ViewBinding(MultiFilterView target) {
    // With the target as its own search root, the layout must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public MultiFilterView_ViewBinding(MultiFilterView target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_filter, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
