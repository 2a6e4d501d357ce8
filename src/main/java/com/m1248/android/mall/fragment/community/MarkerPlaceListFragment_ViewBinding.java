/*
 * Links a MarkerPlaceListFragment to its list view and loading/empty/error view from the inflated
 * layout, and fails at once if either id is missing or has the wrong type. unbind empties both
 * fields so the fragment drops its views. It may run only once, because a second call finds target
 * null and throws.
 */
package com.m1248.android.mall.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.LCEView;

public class MarkerPlaceListFragment_ViewBinding implements Unbinder {
  private MarkerPlaceListFragment target;

  @UiThread
  public MarkerPlaceListFragment_ViewBinding(MarkerPlaceListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mLceView = Utils.findRequiredViewAsType(source, R.id.lce_view, "field 'mLceView'", LCEView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkerPlaceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLceView = null;
  }
}
