/*
 * Binds the activity's list view by id and clears it again on unbind. The one-argument constructor
 * searches the window's decor view; the field is a required view, so a layout without list_view
 * fails at bind time.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class LogisticsTemplateDetailActivity_ViewBinding implements Unbinder {
  private LogisticsTemplateDetailActivity target;

  @UiThread
  public LogisticsTemplateDetailActivity_ViewBinding(LogisticsTemplateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsTemplateDetailActivity_ViewBinding(LogisticsTemplateDetailActivity target,
      View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsTemplateDetailActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
