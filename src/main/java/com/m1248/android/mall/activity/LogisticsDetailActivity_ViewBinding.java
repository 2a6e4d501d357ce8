/*
 * Butter Knife view binding for LogisticsDetailActivity. The constructor looks up R.id.list_view
 * in the given view, the window's decor view by default, and stores it in mListView, failing if it
 * is absent or not a ListView. unbind clears the field and may be called only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity activity;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity activity, View source) {
    this.activity = activity;

    activity.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailActivity activity = this.activity;
    // A second unbind throws, because activity was set to null by the first.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mListView = null;
  }
}
