/*
 * Connects the map screen's list view to the activity's field, looking it up under the window's
 * decor view. unbind nulls that field, and calling unbind a second time throws an
 * IllegalStateException.
 */
package com.m1248.android.mall.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SetCenterPlaceActivity_ViewBinding implements Unbinder {
  private SetCenterPlaceActivity target;

  @UiThread
  public SetCenterPlaceActivity_ViewBinding(SetCenterPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCenterPlaceActivity_ViewBinding(SetCenterPlaceActivity target, View source) {
    this.target = target;

    // Throws when the layout lacks this id or when the view is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCenterPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
