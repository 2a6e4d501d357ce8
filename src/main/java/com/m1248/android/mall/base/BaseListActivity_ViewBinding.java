/*
 * Fills BaseListActivity's two view fields from the given layout and sends list item clicks to
 * clickInnerItem, which applies the click interval. The constructor uses required lookups, which
 * fail if an id is missing from the layout. It keeps the list view so unbind can remove the click
 * listener later. unbind clears the fields and the listener, and may run only once: a second call
 * throws because the target reference is already null.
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

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  private View listView;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    // With no explicit root, the views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(final BaseListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.list_view, "field 'mListView' and method 'clickInnerItem'");
    target.mListView = Utils.castView(view, R.id.list_view, "field 'mListView'", ListView.class);
    // Kept in a field of its own because unbind nulls target.mListView before it detaches the
    // listener.
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.clickInnerItem(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails the null check above.
    this.target = null;

    target.mRefreshView = null;
    target.mListView = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
