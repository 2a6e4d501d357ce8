/*
 * Butter Knife Unbinder for BaseListClientFragment. The constructor writes the required refresh
 * layout and list view into the fragment's fields and routes list item clicks to clickInnerItem;
 * unbind() undoes both.
 */
package com.m1248.android.mall.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

public class BaseListClientFragment_ViewBinding implements Unbinder {
  private BaseListClientFragment target;

  /**
   * Kept so unbind() can still remove the click listener after the fragment's own list field has
   * been cleared.
   */
  private View listViewRef;

  @UiThread
  public BaseListClientFragment_ViewBinding(final BaseListClientFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    // findRequiredView throws when the id is missing from the layout, so the layout must contain
    // both views.
    view = Utils.findRequiredView(source, R.id.list_view, "field 'mListView' and method 'clickInnerItem'");
    target.mListView = Utils.castView(view, R.id.list_view, "field 'mListView'", ListView.class);
    listViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickInnerItem(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListClientFragment target = this.target;
    // A second unbind() throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mListView = null;

    ((AdapterView<?>) listViewRef).setOnItemClickListener(null);
    listViewRef = null;
  }
}
